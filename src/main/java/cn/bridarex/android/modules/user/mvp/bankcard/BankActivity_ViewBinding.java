/*
 * Connects BankActivity's annotated fields to views under the given root and routes clicks on the
 * back, explanation, save and get-code views into its onclick. The constructor looks up each
 * required view and casts it to the field's type. For the four clickable ones it also keeps the
 * view in a field here, so unbind can later detach its listener. unbind undoes all of this once;
 * calling it again throws because target has been cleared.
 */
package cn.bridarex.android.modules.user.mvp.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

/**
 * 功能描述：绑定银行卡
 */

public class BankActivity_ViewBinding<T extends BankActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    protected T target;

    /**
     * These four hold the views that received click listeners, so unbind can remove those
     * listeners without looking the views up again.
     */
    private View topLeftSource;
    private View topTitleRightSource;
    private View saveSource;
    private View getCodeSource;

    @UiThread
    public BankActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The message string names the field in the error ButterKnife raises when the id is
        // missing from the layout or the view has another type. Every id here must therefore exist
        // in activity_bank.
        target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
        target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
        topLeftSource = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled. It then forwards to onclick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.activity_bank_acc_no = Utils.findRequiredViewAsType(source, R.id.activity_bank_acc_no, "field 'activity_bank_acc_no'", EditText.class);
        target.activity_bank_id_card = Utils.findRequiredViewAsType(source, R.id.activity_bank_id_card, "field 'activity_bank_id_card'", EditText.class);
        target.activity_bank_id_holder = Utils.findRequiredViewAsType(source, R.id.activity_bank_id_holder, "field 'activity_bank_id_holder'", EditText.class);
        target.activity_bank_mobile = Utils.findRequiredViewAsType(source, R.id.activity_bank_mobile, "field 'activity_bank_mobile'", EditText.class);

        View view2 = Utils.findRequiredView(source, R.id.top_title_right, "field 'top_title_right' and method 'onclick'");
        target.top_title_right = Utils.castView(view2, R.id.top_title_right, "field 'top_title_right'", TextView.class);
        topTitleRightSource = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.activity_bank_save, "field 'activity_bank_save' and method 'onclick'");
        target.activity_bank_save = Utils.castView(view3, R.id.activity_bank_save, "field 'activity_bank_save'", Button.class);
        saveSource = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.activity_bank_protocol_button=Utils.findRequiredViewAsType(source, R.id.activity_bank_protocol_button, "field 'activity_bank_protocol_button'", CheckBox.class);
        View view4 = Utils.findRequiredView(source, R.id.activity_bank_get_code, "field 'activity_bank_get_code' and method 'onclick'");
        target.activity_bank_get_code=Utils.castView(view4, R.id.activity_bank_get_code, "field 'activity_bank_get_code'", Button.class);
        getCodeSource = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.activity_bank_code=Utils.findRequiredViewAsType(source, R.id.activity_bank_code, "field 'activity_bank_code'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind; this is the only path that sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.top_title = null;
        target.top_left = null;
        target.activity_bank_acc_no = null;
        target.activity_bank_id_card = null;
        target.activity_bank_id_holder = null;
        target.activity_bank_mobile = null;
        target.top_title_right = null;
        target.activity_bank_save = null;
        target.activity_bank_protocol_button = null;
        target.activity_bank_get_code = null;
        target.activity_bank_code = null;
        // Listeners are detached before the source fields are cleared, since those fields are the
        // only references kept to these views here.
        topLeftSource.setOnClickListener(null);
        topLeftSource = null;
        topTitleRightSource.setOnClickListener(null);
        topTitleRightSource = null;
        saveSource.setOnClickListener(null);
        saveSource=null;
        getCodeSource.setOnClickListener(null);
        getCodeSource=null;

        this.target = null;
    }
}
