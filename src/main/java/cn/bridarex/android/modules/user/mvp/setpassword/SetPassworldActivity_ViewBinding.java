/*
 * Connects SetPassworldActivity to its layout. The constructor fills the three view fields and
 * routes clicks on the back and save views to onclick, and unbind undoes each step. Both listeners
 * are DebouncingOnClickListener, so ButterKnife collapses rapid repeated taps. The clicked view is
 * passed on so that onclick can switch on its id.
 */
package cn.bridarex.android.modules.user.mvp.setpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class SetPassworldActivity_ViewBinding<T extends SetPassworldActivity> implements Unbinder {
  protected T target;

  private View view2131624495;

  private View view2131624672;

  @UiThread
  public SetPassworldActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so the layout and the field types must agree.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.activity_setpassworld_new_passwolrd = Utils.findRequiredViewAsType(source, R.id.activity_setpassworld_new_passwolrd, "field 'activity_setpassworld_new_passwolrd'", EditText.class);
    target.activity_setpassworld_sure_passwolrd = Utils.findRequiredViewAsType(source, R.id.activity_setpassworld_sure_passwolrd, "field 'activity_setpassworld_sure_passwolrd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onclick'");
    // Listener views are kept in fields only so that unbind can detach their listeners.
    view2131624672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setpassworld_save, "method 'onclick'");
    view2131624495 = view;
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
    // A second unbind fails here because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_title = null;
    target.activity_setpassworld_new_passwolrd = null;
    target.activity_setpassworld_sure_passwolrd = null;

    view2131624672.setOnClickListener(null);
    view2131624672 = null;
    view2131624495.setOnClickListener(null);
    view2131624495 = null;

    // Clearing target last releases the activity and marks this binding as used up.
    this.target = null;
  }
}
