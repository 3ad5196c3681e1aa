/*
 * Empty holder class with no members and nothing to read.
 */
package com.renbezo.alertdialog;

public final class Attrs {
}
