/*
 * Builds every backend URL by appending an endpoint name to host, and also holds two pieces of
 * app-wide state: the pay SDK environment and the current city. host is read from the system
 * property once, when the class is first loaded, so setting the property afterwards changes no
 * URL. Callers either use a URL as it is or append a query value to the ones ending in '?' or '='.
 */
package cn.bridarex.android.config;

/**
 * Addresses of the backend. Every URL is built on one base address, read from the system property
 * "bridarex.server" (a loopback address by default), so a run points the app at its own server.
 */
public class Config {
    public static final String host = System.getProperty("bridarex.server", "http://127.0.0.1:8088/");
    // Base address of uploaded and catalogue images; a reply's image path is appended to it.
    public static final String peizhiurl = host + "files/";
    // Environment handed to the pay SDK ("1" is production).
    public static final String environment = "2";
    // The city the location or the city picker gave; "定位" stays in it until one has.
    public static String locationcity = "正在定位...";

    public static final String updateversion = host + "updateversion";
    public static final String hasnewmessage = host + "hasnewmessage";
    public static final String lunbolist = host + "lunbolist";
    public static final String hotgoodslist = host + "hotgoodslist";
    public static final String goodslist = host + "goodslist";
    public static final String searchlist = host + "searchlist";
    /**
     * Ends with '?id=', so the goods id is appended directly; for example, goodsdetail + "12" asks
     * for .../goodsdetail?id=12.
     */
    public static final String goodsdetail = host + "goodsdetail?id=";
    public static final String appmsglist = host + "appmsglist";
    public static final String readappmessage = host + "readappmessage";

    /**
     * Ends with the phone_number parameter name and '=', so the phone number is appended as its
     * value.
     */
    public static final String getcode = host + "getcode?phone_number=";
    public static final String appregister = host + "appregister";
    public static final String passlogin = host + "passlogin";
    public static final String codelogin = host + "codelogin";
    public static final String findpassworld = host + "findpassworld";
    public static final String setpassword = host + "setpassword";

    public static final String order = host + "order";
    public static final String userassessment = host + "userassessment";
    public static final String getorder = host + "getorder";
    public static final String getorderstatus = host + "getorderstatus";
    /**
     * Ends with '?', so the caller appends the whole query string, name=value pairs included.
     */
    public static final String viewcontract = host + "viewcontract?";
    public static final String getsign = host + "getsign";
    public static final String queryfacestatus = host + "queryfacestatus";
    public static final String updatefacestatus = host + "updatefacestatus";

    public static final String getinfo = host + "getinfo";
    public static final String detailusermsg = host + "detailusermsg";
    public static final String updateuserinfo = host + "updateuserinfo";
    public static final String uploadimage = host + "uploadimage";
    public static final String newcreditinfo = host + "newcreditinfo";
    public static final String newupdatecredit = host + "newupdatecredit";

    public static final String bankcardlist = host + "bankcardlist";
    /**
     * Like viewcontract, ends with '?' and takes a full query string appended by the caller.
     */
    public static final String checkbank = host + "checkbank?";
    public static final String getagreereadysigncode = host + "getagreereadysigncode";
    public static final String directbind = host + "directbind";

    public static final String myrepayment = host + "myrepayment";
    public static final String repaydetail = host + "repaydetail";
    public static final String repaymentplan = host + "repaymentplan";
    public static final String overduedata = host + "overduedata";
    public static final String advancerepayment = host + "advancerepayment";
    public static final String payonline = host + "payonline";
    public static final String downpaymentonline = host + "downpaymentonline";
    public static final String bankcardmsg = host + "bankcardmsg";
    public static final String agreementpay = host + "agreementpay";
    public static final String getagreereadypaycode = host + "getagreereadypaycode";
    public static final String agreeconfirmpay = host + "agreeconfirmpay";
    public static final String getbaofuorder = host + "getbaofuorder";
}
