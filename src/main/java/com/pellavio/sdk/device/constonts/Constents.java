package com.pellavio.sdk.device.constonts;

/**
 * Protocol values of the device-fingerprint servers. PellavioDeviceFingerPrint compares the
 * channel reply's retCode and the notify reply's status with these as strings (so a number 1 and
 * a string "1" both match), and sends state_req_* as the notify form's "state".
 */
public class Constents {

    /** retCode of a successful channel reply (deviceSevice2). */
    public static final String channelSuccess = "1";

    /** state sent to the notify URL when the channel produced a device code. */
    public static final String state_req_success = "1";

    /** state sent to the notify URL when the channel produced no device code. */
    public static final String state_req_failed = "0";

    /** status of a notify reply (collectMemSdkDevice2.do) that accepted the report. */
    public static final String success_nofify_fk = "1";
}
