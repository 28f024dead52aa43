/*
 * Resolves the cashier page URL from a JVM system property and falls back to a fixed local
 * address.
 */
package com.lanlato.verifypaysdk.util;

public class Constants {

    /**
     * System property that gives the cashier (H5) page URL. Without it the page of the backend
     * replacement on this machine is used.
     */
    private static final String CASHIER_PROPERTY = "bridarex.cashier";
    private static final String DEFAULT_CASHIER_URL = "http://127.0.0.1:8089/cashier/";

    /**
     * The cashier page URL. Every environment ("1" is production, anything else a test one) is
     * served by the same configured page.
     */
    public static String getH5Url(String environment) {
        // The property is read again on every call, so a value set at runtime applies from the
        // next call on.
        return System.getProperty(CASHIER_PROPERTY, DEFAULT_CASHIER_URL);
    }
}
