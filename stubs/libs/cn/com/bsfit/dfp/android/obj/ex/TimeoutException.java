// Stand-in for the bsfit FRMS SDK's TimeoutException (not served by any registry here): declared by FRMS.get(timeout...); never thrown here, as the code is computed at once.
package cn.com.bsfit.dfp.android.obj.ex;

public class TimeoutException extends Exception {

    public TimeoutException(String message) {
        super(message);
    }
}
