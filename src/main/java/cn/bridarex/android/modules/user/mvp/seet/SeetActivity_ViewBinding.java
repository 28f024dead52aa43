/*
 * Wires SeetActivity's views. The constructor looks up each required view in the given root,
 * assigns the seven annotated fields, and gives the five clickable views a
 * DebouncingOnClickListener that calls target.onclick. Those clickable views are also kept in
 * fields so that unbind can clear their listeners. unbind nulls the view fields and the target, so
 * a second call throws.
 */
package cn.bridarex.android.modules.user.mvp.seet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class SeetActivity_ViewBinding<T extends SeetActivity> implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these view fields holds a clickable view only so that unbind can remove its listener.
   */
  private View view2131624487;

  private View view2131624489;

  private View view2131624488;

  private View view2131624672;

  private View view2131624492;

  @UiThread
  public SeetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from source, and the quoted text names
    // the field in the error message.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624672 = view;
    // DebouncingOnClickListener ignores further clicks until the current one is handled, so a
    // double tap runs onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_seeting_setpassaworld, "field 'activity_seeting_setpassaworld' and method 'onclick'");
    target.activity_seeting_setpassaworld = Utils.castView(view, R.id.activity_seeting_setpassaworld, "field 'activity_seeting_setpassaworld'", RelativeLayout.class);
    view2131624488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_seet_login_out_re, "field 'activity_seet_login_out_re' and method 'onclick'");
    target.activity_seet_login_out_re = Utils.castView(view, R.id.activity_seet_login_out_re, "field 'activity_seet_login_out_re'", RelativeLayout.class);
    view2131624492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activity_seeting_clear_memory_text = Utils.findRequiredViewAsType(source, R.id.activity_seeting_clear_memory_text, "field 'activity_seeting_clear_memory_text'", TextView.class);
    target.activity_seeting_version = Utils.findRequiredViewAsType(source, R.id.activity_seeting_version, "field 'activity_seeting_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_seeting_fenxiang, "field 'activity_seeting_fenxiang' and method 'onclick'");
    target.activity_seeting_fenxiang = Utils.castView(view, R.id.activity_seeting_fenxiang, "field 'activity_seeting_fenxiang'", RelativeLayout.class);
    view2131624487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This view has a click handler but no field in SeetActivity, so it is stored only here.
    view = Utils.findRequiredView(source, R.id.activity_seeting_clear_memory, "method 'onclick'");
    view2131624489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_title = null;
    target.top_left = null;
    target.activity_seeting_setpassaworld = null;
    target.activity_seet_login_out_re = null;
    target.activity_seeting_clear_memory_text = null;
    target.activity_seeting_version = null;
    target.activity_seeting_fenxiang = null;

    // Removing the listeners stops the views from holding a reference to target.
    view2131624672.setOnClickListener(null);
    view2131624672 = null;
    view2131624488.setOnClickListener(null);
    view2131624488 = null;
    view2131624492.setOnClickListener(null);
    view2131624492 = null;
    view2131624489.setOnClickListener(null);
    view2131624489 = null;
    view2131624487.setOnClickListener(null);
    view2131624487 = null;

    this.target = null;
  }
}
