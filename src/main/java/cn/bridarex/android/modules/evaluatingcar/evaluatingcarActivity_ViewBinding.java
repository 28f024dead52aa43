/*
 * Connects evaluatingcarActivity to its layout. The constructor looks up each annotated view in
 * source, checks its type and stores it in the activity's field, then attaches a debounced click
 * listener to each of the four clickable views that forwards to target.onclick. It keeps those
 * four views in its own fields so that unbind can detach their listeners, and unbind clears every
 * field it set in the activity. unbind works once; a second call throws because target is null by
 * then.
 */
package cn.bridarex.android.modules.evaluatingcar;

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

public class evaluatingcarActivity_ViewBinding<T extends evaluatingcarActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value marks a binding that has
     * already been cleared.
     */
    protected T target;

    /**
     * The clickable views are kept so that unbind can remove their listeners; top_left and the
     * protocol text have no field in the activity, so these are the only references to them here.
     */
    private View view2131624227;
    private View view2131624230;
    private View view2131624672;
    private View view2131624229;

    @UiThread
    public evaluatingcarActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing from source or the view has a
        // different type, and the quoted text names the field in that failure's message.
        target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
        target.activity_evalueting_name = Utils.findRequiredViewAsType(source, R.id.activity_evalueting_name, "field 'activity_evalueting_name'", EditText.class);
        target.activity_evalueting_idcard = Utils.findRequiredViewAsType(source, R.id.activity_evalueting_idcard, "field 'activity_evalueting_idcard'", EditText.class);
        target.activity_ecaluating_bankno = Utils.findRequiredViewAsType(source, R.id.activity_ecaluating_bankno, "field 'activity_ecaluating_bankno'", EditText.class);
        target.activity_ecaluating_iphone = Utils.findRequiredViewAsType(source, R.id.activity_ecaluating_iphone, "field 'activity_ecaluating_iphone'", EditText.class);
        target.activity_ecaluating_sms_code = Utils.findRequiredViewAsType(source, R.id.activity_ecaluating_sms_code, "field 'activity_ecaluating_sms_code'", EditText.class);
        // The get-code button is both a field and a click source, so it is found once as a plain
        // View, kept for unbind, and then cast to Button for the activity field.
        view = Utils.findRequiredView(source, R.id.activity_ecaluating_sms_get_code, "field 'activity_ecaluating_sms_get_code' and method 'onclick'");
        target.activity_ecaluating_sms_get_code = Utils.castView(view, R.id.activity_ecaluating_sms_get_code, "field 'activity_ecaluating_sms_get_code'", Button.class);
        view2131624227 = view;
        // DebouncingOnClickListener collapses rapid repeated clicks, so a burst of taps reaches
        // onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.activity_ecaluating_protocol = Utils.findRequiredViewAsType(source, R.id.activity_ecaluating_protocol, "field 'activity_ecaluating_protocol'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.activity_ecaluating_save, "field 'activity_ecaluating_save' and method 'onclick'");
        target.activity_ecaluating_save = Utils.castView(view, R.id.activity_ecaluating_save, "field 'activity_ecaluating_save'", Button.class);
        view2131624230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // top_left and the protocol text are bound only for their clicks, so they need no cast and
        // get no target field.
        view = Utils.findRequiredView(source, R.id.top_left, "method 'onclick'");
        view2131624672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_ecaluating_protocol_text, "method 'onclick'");
        view2131624229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind lands here, because the last step below sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.top_title = null;
        target.activity_evalueting_name = null;
        target.activity_evalueting_idcard = null;
        target.activity_ecaluating_bankno = null;
        target.activity_ecaluating_iphone = null;
        target.activity_ecaluating_sms_code = null;
        target.activity_ecaluating_sms_get_code = null;
        target.activity_ecaluating_protocol = null;
        target.activity_ecaluating_save = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        view2131624227.setOnClickListener(null);
        view2131624227 = null;
        view2131624230.setOnClickListener(null);
        view2131624230 = null;
        view2131624672.setOnClickListener(null);
        view2131624672 = null;
        view2131624229.setOnClickListener(null);
        view2131624229 = null;

        this.target = null;
    }
}
