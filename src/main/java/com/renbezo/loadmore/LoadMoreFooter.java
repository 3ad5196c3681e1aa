/*
 * Base for status-driven footers: subclasses build one view and rebind it per status, using three
 * optional texts.
 */
package com.renbezo.loadmore;

import android.view.View;
import android.view.ViewGroup;

public abstract class LoadMoreFooter {
  public CharSequence loadingText, endText, pullText;

  public abstract View createView(ViewGroup parent);

  public abstract void bindView(View footerView, int status);
}
