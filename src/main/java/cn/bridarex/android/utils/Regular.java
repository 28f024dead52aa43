/*
 * Static helpers that trim trailing decimal zeros and check passwords and phone numbers by regex.
 */
package cn.bridarex.android.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regular {
    public static String subZeroAndDot(String s){
        // Needs a dot after the first character: "12.500" becomes "12.5", "3.00" becomes "3",
        // ".50" stays.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }
    //密码验证
    public static  boolean checkpassworld(String password){
        // Eight to sixteen letters or digits, neither all digits nor all letters.
        String regExp = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(password);
        return m.matches();
    }
    public  static boolean checkiphone(String phone){
        Pattern regex = Pattern.compile("(\\+\\d+)?1[3456789]\\d{9}$");
        Matcher matcher = regex.matcher(phone);
        return matcher.matches();
    }
}
