/*
 * Binds UserFragment's layout: three views are stored in the fragment's fields, and ten views send
 * their clicks to the fragment's single onclick method. The fragment_use_news image is both stored
 * and clickable. Each clickable view is kept in a private field so unbind can remove its listener,
 * then every reference is cleared.
 */
package cn.bridarex.android.modules.user.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

import com.cjj.MaterialRefreshLayout;

public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  /**
   * Null once unbind has run, which marks the binding as cleared.
   */
  protected T target;

  /**
   * One field per clickable view, so unbind can remove each listener.
   */
  private View view2131624586;

  private View view2131624587;

  private View view2131624589;

  private View view2131624591;

  private View view2131624593;

  private View view2131624595;

  private View view2131624590;

  private View view2131624596;

  private View view2131624585;

  private View view2131624592;

  @UiThread
  public UserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the click binding and the ImageView field.
    view = Utils.findRequiredView(source, R.id.fragment_use_news, "field 'fragment_use_news' and method 'onclick'");
    // The cast fails if the view is not an ImageView.
    target.fragment_use_news = Utils.castView(view, R.id.fragment_use_news, "field 'fragment_use_news'", ImageView.class);
    view2131624586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The name text and the refresh layout are stored only; no click handler is attached to them.
    target.fragment_user_name = Utils.findRequiredViewAsType(source, R.id.fragment_user_name, "field 'fragment_user_name'", TextView.class);
    target.frament_user_refresh = Utils.findRequiredViewAsType(source, R.id.frament_user_refresh, "field 'frament_user_refresh'", MaterialRefreshLayout.class);
    // The remaining views are click-only: the fragment gets no field for them, and onclick has to
    // tell them apart by id.
    view = Utils.findRequiredView(source, R.id.fragment_user_name_re, "method 'onclick'");
    view2131624587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_user_order_re, "method 'onclick'");
    view2131624589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_user_repay_re, "method 'onclick'");
    view2131624591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_user_custom_re, "method 'onclick'");
    view2131624593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_user_seeting_re, "method 'onclick'");
    view2131624595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Unlike its neighbours, this id does not end in _re.
    view = Utils.findRequiredView(source, R.id.fragment_user_save_info, "method 'onclick'");
    view2131624590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_abount_us_re, "method 'onclick'");
    view2131624596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_use_edit, "method 'onclick'");
    view2131624585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The tenth and last click binding; unbind clears the same ten listeners.
    view = Utils.findRequiredView(source, R.id.fragment_user_bank_re, "method 'onclick'");
    view2131624592 = view;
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
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's three bound fields are cleared first, so it drops its view references.
    target.fragment_use_news = null;
    target.fragment_user_name = null;
    target.frament_user_refresh = null;

    // Removing each listener breaks the link from the view back to the fragment.
    view2131624586.setOnClickListener(null);
    view2131624586 = null;
    view2131624587.setOnClickListener(null);
    view2131624587 = null;
    view2131624589.setOnClickListener(null);
    view2131624589 = null;
    view2131624591.setOnClickListener(null);
    view2131624591 = null;
    view2131624593.setOnClickListener(null);
    view2131624593 = null;
    view2131624595.setOnClickListener(null);
    view2131624595 = null;
    view2131624590.setOnClickListener(null);
    view2131624590 = null;
    view2131624596.setOnClickListener(null);
    view2131624596 = null;
    view2131624585.setOnClickListener(null);
    view2131624585 = null;
    view2131624592.setOnClickListener(null);
    view2131624592 = null;

    // Cleared last, which makes any later unbind call fail at the check above.
    this.target = null;
  }
}
