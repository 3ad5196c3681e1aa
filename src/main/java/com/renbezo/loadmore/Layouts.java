package com.renbezo.loadmore;

/**
 * The footer layouts, which live in the app's resources.
 */
public final class Layouts {
  /**
   * The empty view and the loading footer row; both must exist as app layouts.
   */
  public static final int rv_with_footer_empty_layout = meia.me.meiaxz.R.layout.rv_with_footer_empty_layout;
  public static final int rv_with_footer_loading = meia.me.meiaxz.R.layout.rv_with_footer_loading;
}
