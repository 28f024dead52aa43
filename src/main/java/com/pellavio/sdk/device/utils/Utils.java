/*
 * dealWithSession splits a session on "_" and joins its last two parts without the separator, e.g.
 * "a_b_c" gives "bc" and "abc" stays "abc".
 */
package com.pellavio.sdk.device.utils;

public class Utils {
    
    public static String dealWithSession(String session) {
        String[] sessiones = session.split("_");
        StringBuilder builder = new StringBuilder();
        try {
            for (int i = Math.max(0, sessiones.length - 2); i < sessiones.length; i++) {
                builder.append(sessiones[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

}
