package com.renbezo.alertdialog;

/**
 * The dialog's layout, which lives in the app's resources.
 */
public final class Layouts {
  /**
   * Must match the app's view_alertdialog layout, or this stops compiling.
   */
  public static final int view_alertdialog = meia.me.meiaxz.R.layout.view_alertdialog;
}
