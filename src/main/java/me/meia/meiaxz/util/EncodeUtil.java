package me.meia.meiaxz.util;

/**
 * The encoding every request's "data" field is sent in: each character moved up by 3 (for
 * example "{" becomes "~"). The server moves each one back down by 3.
 */
public class EncodeUtil {

    private static final int SHIFT = 3;

    public static String encode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The cast wraps around: 0xFFFE becomes 0x0001, so characters near the top of the
            // range come out low.
            chars[i] = (char) (chars[i] + SHIFT);
        }
        return new String(chars);
    }
}
