/*
 * Footer that switches one inflated view between a progress state and a text-only state.
 * createView stores the progress bar and two text views, so it must run before bindView or the
 * show methods on the same instance. bindView maps status 1 to loading, 0 to the end text and 4 to
 * the pull hint. It falls back to string resources when loadingText or pullText is empty, and any
 * other status leaves the view unchanged.
 */
package com.renbezo.loadmore;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingFooter extends LoadMoreFooter {
  private ProgressBar progressBar;
  private TextView endTextView;
  private TextView loadTextView;

  @Override
  public View createView(ViewGroup parent) {
    View view = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
        .inflate(Layouts.rv_with_footer_loading, parent, false);
    progressBar = view.findViewById(Ids.rv_with_footer_loading_progress);
    endTextView = view.findViewById(Ids.rv_with_footer_loading_end);
    loadTextView = view.findViewById(Ids.rv_with_footer_loading_load);
    return view;
  }

  @Override
  public void bindView(View view, int state) {
    if (state == 1) {
      if (TextUtils.isEmpty(loadingText)) {
        showLoading(view.getContext().getResources().getString(Strings.rv_with_footer_loading));
      } else {
        showLoading(loadingText);
      }
    } else if (state == 0) {
      // endText has no resource fallback, unlike loadingText and pullText.
      showEndText(endText);
    } else if (state == 4) {
      if (TextUtils.isEmpty(pullText)) {
        showHint(view.getContext().getResources().getString(Strings.rv_with_footer_pull_load_more));
      } else {
        showHint(pullText);
      }
    }
  }

  /**
   * The hint reuses the end-text state, so both show in endTextView.
   */
  public void showHint(CharSequence text) {
    showEndText(text);
  }

  public void showLoading(CharSequence text) {
    endTextView.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);
    if (!TextUtils.isEmpty(text)) {
      loadTextView.setVisibility(View.VISIBLE);
      loadTextView.setText(text);
    } else {
      loadTextView.setVisibility(View.GONE);
    }
  }

  public void showEndText(CharSequence text) {
    endTextView.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.GONE);
    loadTextView.setVisibility(View.GONE);
    // Empty text leaves endTextView showing whatever text it held before, such as the layout's own
    // text or an earlier hint.
    if (!TextUtils.isEmpty(text))
      endTextView.setText(text);
  }
}
