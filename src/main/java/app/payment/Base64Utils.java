/*
 * Base64-encodes text with the platform default charset and NO_WRAP, so the result has no line
 * breaks; encodeCredentials first joins the user name and password with a colon.
 */
package app.payment;

import android.util.Base64;

import app.util.Strings;

public final class Base64Utils {

    public static String encodeCredentials(String userName, String password) {
        String credentials = Strings.concat(userName,":",password);
        return new String(Base64.encode(credentials.getBytes(), Base64.NO_WRAP));
    }

    public static String encode(String value) {
        return new String(Base64.encode(value.getBytes(), Base64.NO_WRAP));
    }

}
