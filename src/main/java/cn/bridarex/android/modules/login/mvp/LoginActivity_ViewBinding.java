/*
 * Connects LoginActivity to the views under a source view and routes clicks on ten of those views
 * to the activity's single onclick method. The constructor resolves each id and, for views the
 * activity keeps, stores the view in the matching field on target. For clickable views it also
 * keeps its own reference, so unbind can detach the listener later. unbind reverses everything in
 * three passes: it clears the target's fields, then each listener and its reference, and finally
 * the target itself. It may succeed once only; a second call throws.
 */
package cn.bridarex.android.modules.login.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null last, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each private *_view field holds a clickable view only so that unbind can remove its listener;
   * none of them is read anywhere else.
   */
  private View activity_login_left_view;

  private View activity_login_iphone_text_view;

  private View activity_login_forget_passworld_text_view;

  private View activity_login_register_text_view;

  private View activity_register_get_smscode_view;

  private View activity_login_get_smscode_view;

  private View activity_login_weixin_login_view;

  private View activity_register_bt_view;

  /**
   * This view and the protocol text view below are click sources only: no field on target is set
   * for them, so this reference is the only one kept.
   */
  private View login_bt_view;

  private View activity_register_protocol_text_view;

  /**
   * Runs on the UI thread; source must contain every id looked up here, because each lookup is a
   * required one that fails when the view is absent.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field on target and a click
    // listener.
    View view;
    // Throws when the id is missing or the view is not an EditText; the quoted text only describes
    // the binding in that failure message.
    target.login_username = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'login_username'", EditText.class);
    target.login_passworld = Utils.findRequiredViewAsType(source, R.id.login_passworld, "field 'login_passworld'", EditText.class);
    // The lookup and the cast are separate steps because the same View object is needed three
    // times: for the typed field, for the stored reference and for the listener.
    view = Utils.findRequiredView(source, R.id.activity_login_left, "field 'activity_login_left' and method 'onclick'");
    target.activity_login_left = Utils.castView(view, R.id.activity_login_left, "field 'activity_login_left'", TextView.class);
    activity_login_left_view = view;
    // Every listener here forwards to target.onclick, so that method must tell the views apart by
    // the id of the view it receives; the debouncing base class filters rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_iphone_text, "field 'activity_login_iphone_text' and method 'onclick'");
    target.activity_login_iphone_text = Utils.castView(view, R.id.activity_login_iphone_text, "field 'activity_login_iphone_text'", TextView.class);
    activity_login_iphone_text_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activity_login_select_text_le = Utils.findRequiredViewAsType(source, R.id.activity_login_select_text_le, "field 'activity_login_select_text_le'", LinearLayout.class);
    target.login_username_le = Utils.findRequiredViewAsType(source, R.id.login_username_le, "field 'login_username_le'", LinearLayout.class);
    target.login_sms_username_le = Utils.findRequiredViewAsType(source, R.id.login_sms_username_le, "field 'login_sms_username_le'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_login_forget_passworld_text, "field 'activity_login_forget_passworld_text' and method 'onclick'");
    target.activity_login_forget_passworld_text = Utils.castView(view, R.id.activity_login_forget_passworld_text, "field 'activity_login_forget_passworld_text'", TextView.class);
    activity_login_forget_passworld_text_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activity_login_sms_username = Utils.findRequiredViewAsType(source, R.id.activity_login_sms_username, "field 'activity_login_sms_username'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_login_register_text, "field 'activity_login_register_text' and method 'onclick'");
    target.activity_login_register_text = Utils.castView(view, R.id.activity_login_register_text, "field 'activity_login_register_text'", TextView.class);
    activity_login_register_text_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activity_login_Li = Utils.findRequiredViewAsType(source, R.id.activity_login_Li, "field 'activity_login_Li'", LinearLayout.class);
    target.activity_register_Li = Utils.findRequiredViewAsType(source, R.id.activity_register_Li, "field 'activity_register_Li'", LinearLayout.class);
    target.activity_login_title = Utils.findRequiredViewAsType(source, R.id.activity_login_title, "field 'activity_login_title'", TextView.class);
    target.activity_register_username = Utils.findRequiredViewAsType(source, R.id.activity_register_username, "field 'activity_register_username'", EditText.class);
    target.activity_register_username_code = Utils.findRequiredViewAsType(source, R.id.activity_register_username_code, "field 'activity_register_username_code'", EditText.class);
    target.activity_register_passworld = Utils.findRequiredViewAsType(source, R.id.activity_register_passworld, "field 'activity_register_passworld'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_register_get_smscode, "field 'activity_register_get_smscode' and method 'onclick'");
    target.activity_register_get_smscode = Utils.castView(view, R.id.activity_register_get_smscode, "field 'activity_register_get_smscode'", Button.class);
    activity_register_get_smscode_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_get_smscode, "field 'activity_login_get_smscode' and method 'onclick'");
    target.activity_login_get_smscode = Utils.castView(view, R.id.activity_login_get_smscode, "field 'activity_login_get_smscode'", Button.class);
    activity_login_get_smscode_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.login_sms_code = Utils.findRequiredViewAsType(source, R.id.login_sms_code, "field 'login_sms_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_login_weixin_login, "field 'activity_login_weixin_login' and method 'onclick'");
    target.activity_login_weixin_login = Utils.castView(view, R.id.activity_login_weixin_login, "field 'activity_login_weixin_login'", ImageView.class);
    activity_login_weixin_login_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Both CheckBoxes are bound as fields only, with no click listener attached here.
    target.activity_register_protocol_button = Utils.findRequiredViewAsType(source, R.id.activity_register_protocol_button, "field 'activity_register_protocol_button'", CheckBox.class);
    target.login_passworld_show_hide = Utils.findRequiredViewAsType(source, R.id.login_passworld_show_hide, "field 'login_passworld_show_hide'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.activity_register_bt, "field 'activity_register_bt' and method 'onclick'");
    target.activity_register_bt = Utils.castView(view, R.id.activity_register_bt, "field 'activity_register_bt'", Button.class);
    activity_register_bt_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Only a listener is bound here; its description names just the method, since target has no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'onclick'");
    login_bt_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_protocol_text, "method 'onclick'");
    activity_register_protocol_text_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Detaches the activity from its views; after this the target's bound fields are null and must
   * not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of dereferencing the cleared view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these 23 fields stops the activity from holding on to the view hierarchy once
    // unbound.
    target.login_username = null;
    target.login_passworld = null;
    target.activity_login_left = null;
    target.activity_login_iphone_text = null;
    target.activity_login_select_text_le = null;
    target.login_username_le = null;
    target.login_sms_username_le = null;
    target.activity_login_forget_passworld_text = null;
    target.activity_login_sms_username = null;
    target.activity_login_register_text = null;
    target.activity_login_Li = null;
    target.activity_register_Li = null;
    target.activity_login_title = null;
    target.activity_register_username = null;
    target.activity_register_username_code = null;
    target.activity_register_passworld = null;
    target.activity_register_get_smscode = null;
    target.activity_login_get_smscode = null;
    target.login_sms_code = null;
    target.activity_login_weixin_login = null;
    target.activity_register_protocol_button = null;
    target.login_passworld_show_hide = null;
    target.activity_register_bt = null;

    // The listener is removed before the reference is dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable through the view.
    activity_login_left_view.setOnClickListener(null);
    activity_login_left_view = null;
    activity_login_iphone_text_view.setOnClickListener(null);
    activity_login_iphone_text_view = null;
    activity_login_forget_passworld_text_view.setOnClickListener(null);
    activity_login_forget_passworld_text_view = null;
    activity_login_register_text_view.setOnClickListener(null);
    activity_login_register_text_view = null;
    activity_register_get_smscode_view.setOnClickListener(null);
    activity_register_get_smscode_view = null;
    activity_login_get_smscode_view.setOnClickListener(null);
    activity_login_get_smscode_view = null;
    activity_login_weixin_login_view.setOnClickListener(null);
    activity_login_weixin_login_view = null;
    activity_register_bt_view.setOnClickListener(null);
    activity_register_bt_view = null;
    login_bt_view.setOnClickListener(null);
    login_bt_view = null;
    activity_register_protocol_text_view.setOnClickListener(null);
    activity_register_protocol_text_view = null;

    // Cleared last, so that the null check at the top marks the binding as finished.
    this.target = null;
  }
}
