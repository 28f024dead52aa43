/*
 * Binds MainActivity's views by id into its fields and routes clicks on the three top-bar views to
 * its onClick, the work ButterKnife.bind triggers. The constructor fills the fields. unbind clears
 * them, detaches the listeners, and may be called only once.
 */
package cn.bridarex.android.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  private View topLeft;
  private View search;
  private View right;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view has another type, and
    // the error message names the field.
    target.main_top = Utils.findRequiredViewAsType(source, R.id.main_top, "field 'main_top'", RelativeLayout.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.main_tab_home, "field 'radio'", RadioButton.class);
    target.buycarradio = Utils.findRequiredViewAsType(source, R.id.main_tab_buy_car, "field 'buycarradio'", RadioButton.class);
    target.bottomRg = Utils.findRequiredViewAsType(source, R.id.main_tab_group, "field 'bottomRg'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activty_main_top_left, "field 'activty_main_top_left' and method 'onClick'");
    target.activty_main_top_left = Utils.castView(view, R.id.activty_main_top_left, "field 'activty_main_top_left'", TextView.class);
    topLeft = view;
    // DebouncingOnClickListener ignores a repeat click arriving in the same frame as one already
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activty_main_top_search, "field 'activty_main_top_search' and method 'onClick'");
    target.activty_main_top_search = Utils.castView(view, R.id.activty_main_top_search, "field 'activty_main_top_search'", TextView.class);
    search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activty_main_top_right, "field 'activty_main_top_right' and method 'onClick'");
    target.activty_main_top_right = Utils.castView(view, R.id.activty_main_top_right, "field 'activty_main_top_right'", ImageView.class);
    right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.main_top = null;
    target.radio = null;
    target.buycarradio = null;
    target.bottomRg = null;
    target.activty_main_top_left = null;
    target.activty_main_top_search = null;
    target.activty_main_top_right = null;

    // Removing the listeners drops their references to the activity.
    topLeft.setOnClickListener(null);
    topLeft = null;
    search.setOnClickListener(null);
    search = null;
    right.setOnClickListener(null);
    right = null;

    this.target = null;
  }
}
