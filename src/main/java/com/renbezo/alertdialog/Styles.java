package com.renbezo.alertdialog;

/**
 * The dialog's style, which lives in the app's resources.
 */
public final class Styles {
  /**
   * Removing AlertDialogStyle from the app's styles stops compilation here.
   */
  public static final int AlertDialogStyle = meia.me.meiaxz.R.style.AlertDialogStyle;
}
