/*
 * Binds the protocol-repay screen's views to a ProtocolRepayActivity's fields and sends clicks on
 * three of them to its onclick method. The constructor looks up each view by id under the source
 * view. Butter Knife's Utils throw an IllegalStateException naming the field when a view is absent
 * or of the wrong type. The three clickable views are also kept in private fields so unbind can
 * detach their listeners. unbind is meant to be called once after construction: it clears the
 * target's fields and its own, and a second call throws.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.protocolrepay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class ProtocolRepayActivity_ViewBinding<T extends ProtocolRepayActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared last in unbind; unbind uses a null value here to detect
     * that the bindings were already cleared.
     */
    protected T target;
    /**
     * Holds the top_left view so unbind can remove the listener set on it; the next two fields do
     * the same for the SMS-code button and the repay button.
     */
    private View view2131624672;
    private View view2131624413;
    private View view2131624414;

    @UiThread
    public ProtocolRepayActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
        // The view is first found as a plain View so it can take the listener and be kept in
        // view2131624672, and is then cast separately for the typed field. The description string
        // names both the field and the method for the error message.
        View view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
        target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
        this.view2131624672 = view;
        // Butter Knife's debouncing listener drops further clicks that arrive in quick succession,
        // so one tap does not run onclick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three listeners call the same onclick, which has to tell the views apart by
                // the clicked view's id.
                target.onclick(clicked);
            }
        });
        target.activity_protocol_repay_money = Utils.findRequiredViewAsType(source, R.id.activity_protocol_repay_money, "field 'activity_protocol_repay_money'", TextView.class);
        target.activity_protocol_repay_bank_no = Utils.findRequiredViewAsType(source, R.id.activity_protocol_repay_bank_no, "field 'activity_protocol_repay_bank_no'", TextView.class);
        target.activity_protocol_repay_bank = Utils.findRequiredViewAsType(source, R.id.activity_protocol_repay_bank, "field 'activity_protocol_repay_bank'", TextView.class);
        target.activity_protocol_repay_name = Utils.findRequiredViewAsType(source, R.id.activity_protocol_repay_name, "field 'activity_protocol_repay_name'", TextView.class);
        target.activity_protocol_repay_iphone = Utils.findRequiredViewAsType(source, R.id.activity_protocol_repay_iphone, "field 'activity_protocol_repay_iphone'", TextView.class);
        target.activity_protocol_repay_code = Utils.findRequiredViewAsType(source, R.id.activity_protocol_repay_code, "field 'activity_protocol_repay_code'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_protocol_repay_get_smscode, "field 'activity_protocol_repay_get_smscode' and method 'onclick'");
        target.activity_protocol_repay_get_smscode = Utils.castView(view, R.id.activity_protocol_repay_get_smscode, "field 'activity_protocol_repay_get_smscode'", Button.class);
        this.view2131624413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_protocol_repay_bt, "field 'activity_protocol_repay_bt' and method 'onclick'");
        target.activity_protocol_repay_bt = Utils.castView(view, R.id.activity_protocol_repay_bt, "field 'activity_protocol_repay_bt'", Button.class);
        this.view2131624414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.top_title = null;
            target.top_left = null;
            target.activity_protocol_repay_money = null;
            target.activity_protocol_repay_bank_no = null;
            target.activity_protocol_repay_bank = null;
            target.activity_protocol_repay_name = null;
            target.activity_protocol_repay_iphone = null;
            target.activity_protocol_repay_code = null;
            target.activity_protocol_repay_get_smscode = null;
            target.activity_protocol_repay_bt = null;
            // Listeners are removed through the stored views before those fields are nulled, since
            // the fields are this object's only references to them.
            this.view2131624672.setOnClickListener(null);
            this.view2131624672 = null;
            this.view2131624413.setOnClickListener(null);
            this.view2131624413 = null;
            this.view2131624414.setOnClickListener(null);
            this.view2131624414 = null;
            // Clearing target last makes any later unbind call hit the IllegalStateException
            // above.
            this.target = null;
        }
    }
}
