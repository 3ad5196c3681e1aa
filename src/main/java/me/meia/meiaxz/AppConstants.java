/*
 * Holds no members, and being final it cannot be subclassed.
 */
package me.meia.meiaxz;

public final class AppConstants {
}
