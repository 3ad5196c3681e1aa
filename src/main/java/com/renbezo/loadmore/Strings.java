package com.renbezo.loadmore;

/**
 * The footer's default texts, which live in the app's resources.
 */
public final class Strings {
  /**
   * The loading and pull-to-load-more texts, read from the app's strings.
   */
  public static final int rv_with_footer_loading = meia.me.meiaxz.R.string.rv_with_footer_loading;
  public static final int rv_with_footer_pull_load_more = meia.me.meiaxz.R.string.rv_with_footer_pull_load_more;
}
