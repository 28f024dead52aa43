// Stand-in for the bsfit FRMS SDK's InternalException (not served by any registry here): thrown by FRMS.get when the device code cannot be computed.
package cn.com.bsfit.dfp.android.obj.ex;

public class InternalException extends Exception {

    public InternalException(String message) {
        super(message);
    }
}
