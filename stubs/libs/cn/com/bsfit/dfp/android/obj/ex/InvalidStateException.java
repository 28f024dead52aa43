// Stand-in for the bsfit FRMS SDK's InvalidStateException (not served by any registry here): thrown by FRMS.get when a code is asked for before startup(Context).
package cn.com.bsfit.dfp.android.obj.ex;

public class InvalidStateException extends Exception {

    public InvalidStateException(String message) {
        super(message);
    }
}
