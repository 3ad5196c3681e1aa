/*
 * Base footer: createView builds the view, and bindView fills it from text and iconRes, where -1
 * means no icon set.
 */
package com.renbezo.loadmore;

import android.view.View;
import android.view.ViewGroup;

public abstract class FooterBase {
  CharSequence text;
  int iconRes = -1;

  abstract View createView(ViewGroup parent);

  abstract void bindView(View footerView);
}
