/*
 * Connects MessageActivity's view fields to views found in a source view and sends clicks on
 * top_left and top_title_right to the activity's onclick; unbind undoes this. Each id lookup is
 * required, so a missing view or one of the wrong type throws, using the description string in the
 * message.
 */
package cn.bridarex.android.modules.user.mvp.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;
import cn.bridarex.android.widget.ListViewForScrollView;

import com.cjj.MaterialRefreshLayout;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131624672;

  private View view2131624674;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.activity_message_list = Utils.findRequiredViewAsType(source, R.id.activity_message_list, "field 'activity_message_list'", ListViewForScrollView.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624672 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so finish or the mark-read request does not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_right, "field 'top_title_right' and method 'onclick'");
    target.top_title_right = Utils.castView(view, R.id.top_title_right, "field 'top_title_right'", TextView.class);
    view2131624674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activity_message_refresh = Utils.findRequiredViewAsType(source, R.id.activity_message_refresh, "field 'activity_message_refresh'", MaterialRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activity_message_list = null;
    target.top_title = null;
    target.top_left = null;
    target.top_title_right = null;
    target.activity_message_refresh = null;

    // Removing the listeners drops their reference to the activity held through the captured
    // target.
    view2131624672.setOnClickListener(null);
    view2131624672 = null;
    view2131624674.setOnClickListener(null);
    view2131624674 = null;

    this.target = null;
  }
}
