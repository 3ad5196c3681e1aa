package me.meia.meiaxz.util;

import java.util.regex.Pattern;

/**
 * Checks a login account: an email address or a mainland mobile number.
 */
public class AccountValidator {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * 11 digits: 1, then 3 to 9, then nine more.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValid(String account) {
        return EMAIL.matcher(account).matches() || MOBILE.matcher(account).matches();
    }
}
