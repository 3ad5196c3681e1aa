package com.renbezo.alertdialog;

/**
 * The button backgrounds, which live in the app's resources.
 */
public final class Drawables {
  /**
   * Renaming or removing one of these drawables in the app breaks compilation here.
   */
  public static final int alertdialog_left_selector = meia.me.meiaxz.R.drawable.alertdialog_left_selector;
  public static final int alertdialog_right_selector = meia.me.meiaxz.R.drawable.alertdialog_right_selector;
  public static final int alertdialog_single_selector = meia.me.meiaxz.R.drawable.alertdialog_single_selector;
}
