/*
 * Static helper that turns a byte array into one line of Base64 text.
 */
package com.lanlato.verifypaysdk.util;

/**
 * Standard Base64 (RFC 4648 alphabet, with padding, no line breaks). java.util.Base64 is not
 * available on API 19, so android.util.Base64 does the work.
 */
public class Base64 {

    public static String encodeBytes(byte[] source) {
        // NO_WRAP leaves out the line breaks that the DEFAULT flag inserts every 76 characters.
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }
}
