/*
 * Connects FindPassworldActivity's annotated fields and click handler to the views found under a
 * given source view. The constructor looks up six views by id and fails if one is missing or has
 * the wrong type. It puts a debouncing listener that forwards to target.onclick on the get-code,
 * back and save views. It keeps those three views so unbind can remove their listeners, then
 * unbind clears the target's fields and its own reference, after which a second unbind throws
 * IllegalStateException.
 */
package cn.bridarex.android.modules.findpassworld;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class FindPassworldActivity_ViewBinding<T extends FindPassworldActivity> implements Unbinder {
  protected T target;

  /**
   * The three view fields, one for each listener set in the constructor, are kept only so unbind
   * can detach those listeners.
   */
  private View view2131624245;

  private View view2131624672;

  private View view2131624248;

  @UiThread
  public FindPassworldActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.activity_findpassworld_iphone = Utils.findRequiredViewAsType(source, R.id.activity_findpassworld_iphone, "field 'activity_findpassworld_iphone'", EditText.class);
    target.activity_findpassworld_code = Utils.findRequiredViewAsType(source, R.id.activity_findpassworld_code, "field 'activity_findpassworld_code'", EditText.class);
    target.activity_findpassworld_new_passwolrd = Utils.findRequiredViewAsType(source, R.id.activity_findpassworld_new_passwolrd, "field 'activity_findpassworld_new_passwolrd'", EditText.class);
    target.activity_findpassworld_sure_passwolrd = Utils.findRequiredViewAsType(source, R.id.activity_findpassworld_sure_passwolrd, "field 'activity_findpassworld_sure_passwolrd'", EditText.class);
    // The get-code view is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.activity_findpassworld_get_code, "field 'activity_findpassworld_get_code' and method 'onclick'");
    target.activity_findpassworld_get_code = Utils.castView(view, R.id.activity_findpassworld_get_code, "field 'activity_findpassworld_get_code'", Button.class);
    view2131624245 = view;
    // The debouncing listener ignores a click that arrives while another click is still being
    // handled, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // top_left and save get only a listener and no field on the target.
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onclick'");
    view2131624672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_findpassworld_save, "method 'onclick'");
    view2131624248 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_title = null;
    target.activity_findpassworld_iphone = null;
    target.activity_findpassworld_code = null;
    target.activity_findpassworld_new_passwolrd = null;
    target.activity_findpassworld_sure_passwolrd = null;
    target.activity_findpassworld_get_code = null;

    // Listeners are removed before the references are cleared, so these views no longer hold
    // callbacks into the activity.
    view2131624245.setOnClickListener(null);
    view2131624245 = null;
    view2131624672.setOnClickListener(null);
    view2131624672 = null;
    view2131624248.setOnClickListener(null);
    view2131624248 = null;

    // Cleared last; this null is what the check at the top sees on a later call.
    this.target = null;
  }
}
