/*
 * Footer view that fills its parent with an optional title and icon. createView inflates it, sizes
 * it to the parent and keeps both child views in fields, so it must run before bindView. bindView
 * then fills those views from the inherited text and iconRes.
 */
package com.renbezo.loadmore;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class EmptyFooter extends FooterBase {
  private TextView textView;
  private ImageView iconView;
  @Override
  public View createView(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.rv_with_footer_empty_layout, parent, false);
    // Uses the parent's measured size, so a parent not yet measured gives 0 by 0.
    view.setLayoutParams(new ViewGroup.LayoutParams(parent.getMeasuredWidth(), parent.getMeasuredHeight()));

    textView = view.findViewById(Ids.rv_with_footer_empty_title);
    iconView = view.findViewById(Ids.rv_with_footer_empty_icon);
    return view;
  }

  @Override
  public void bindView(View view) {
    if (TextUtils.isEmpty(text)) {
      textView.setVisibility(View.GONE);
    } else {
      textView.setVisibility(View.VISIBLE);
      textView.setText(text);
    }

    // -1 leaves the icon that the layout itself provides.
    if (iconRes != -1) {
      iconView.setImageResource(iconRes);
    }
  }
}
