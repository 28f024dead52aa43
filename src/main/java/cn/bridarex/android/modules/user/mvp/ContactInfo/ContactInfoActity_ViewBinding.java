/*
 * Binds the contact-info activity's views to its fields and routes its clicks with ButterKnife.
 * The constructor looks up each view by id in source, casts it and stores it on the target. Five
 * of those views get a debouncing listener that forwards to target.onclick. The form repeats in
 * three slots, suffixed first (or none), two and three, each with a name, phone, relation group,
 * street and address view. unbind reverses the work: it nulls the target's fields, detaches the
 * five listeners and then drops the target, so it can run only once per binding.
 */
package cn.bridarex.android.modules.user.mvp.ContactInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

/**
 * The bound type is T, not ContactInfoActity itself, so a subclass of the activity can reuse this
 * binding and keep the field types it declares.
 */
public class ContactInfoActity_ViewBinding<T extends ContactInfoActity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it as the flag that the bindings are
   * still live.
   */
  protected T target;

  /**
   * These five fields hold the views that got click listeners, kept only so unbind can detach
   * them.
   */
  private View view2131624674;

  private View view2131624672;

  /**
   * This view and the two fields after it are clickable containers; the target has no field for
   * them, so these are their only references.
   */
  private View view2131624194;

  private View view2131624183;

  private View view2131624205;

  @UiThread
  public ContactInfoActity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view, so each one is copied into its own field before
    // the next lookup overwrites it.
    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // findRequiredView throws IllegalStateException, quoting this description, if source has no
    // view with the id, so the layout must keep this id.
    view = Utils.findRequiredView(source, R.id.top_title_right, "field 'top_title_right' and method 'onclick'");
    // castView throws if the view is not a TextView, so changing the widget type in the layout
    // breaks binding at startup.
    target.top_title_right = Utils.castView(view, R.id.top_title_right, "field 'top_title_right'", TextView.class);
    view2131624674 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one fast double tap triggers onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onclick with the clicked view, so onclick must
        // branch on that view's id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Phone inputs for the three slots; the first slot's fields have no "first" suffix.
    target.activity_contact_info_iphone = Utils.findRequiredViewAsType(source, R.id.activity_contact_info_iphone, "field 'activity_contact_info_iphone'", EditText.class);
    target.activity_contact_info_three_iphone = Utils.findRequiredViewAsType(source, R.id.activity_contact_info_three_iphone, "field 'activity_contact_info_three_iphone'", EditText.class);
    target.activity_contact_info_two_iphone = Utils.findRequiredViewAsType(source, R.id.activity_contact_info_two_iphone, "field 'activity_contact_info_two_iphone'", EditText.class);
    // Relation choices, with one button of each kind per slot; each slot's buttons presumably sit
    // in that slot's radio group below, which lets one selection per slot stand.
    target.activity_contact_radiobutton_fumu_first = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_fumu_first, "field 'activity_contact_radiobutton_fumu_first'", RadioButton.class);
    target.activity_contact_radiobutton_fumu_three = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_fumu_three, "field 'activity_contact_radiobutton_fumu_three'", RadioButton.class);
    target.activity_contact_radiobutton_fumu_two = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_fumu_two, "field 'activity_contact_radiobutton_fumu_two'", RadioButton.class);
    target.activity_contact_radiobutton_pongyou_first = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_pongyou_first, "field 'activity_contact_radiobutton_pongyou_first'", RadioButton.class);
    target.activity_contact_radiobutton_pongyou_three = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_pongyou_three, "field 'activity_contact_radiobutton_pongyou_three'", RadioButton.class);
    target.activity_contact_radiobutton_pongyou_two = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_pongyou_two, "field 'activity_contact_radiobutton_pongyou_two'", RadioButton.class);
    target.activity_contact_radiobutton_tongshi_first = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_tongshi_first, "field 'activity_contact_radiobutton_tongshi_first'", RadioButton.class);
    target.activity_contact_radiobutton_tongshi_three = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_tongshi_three, "field 'activity_contact_radiobutton_tongshi_three'", RadioButton.class);
    target.activity_contact_radiobutton_tongshi_two = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_tongshi_two, "field 'activity_contact_radiobutton_tongshi_two'", RadioButton.class);
    target.activity_contact_radiobutton_xiongdi_first = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_xiongdi_first, "field 'activity_contact_radiobutton_xiongdi_first'", RadioButton.class);
    target.activity_contact_radiobutton_xiongdi_three = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_xiongdi_three, "field 'activity_contact_radiobutton_xiongdi_three'", RadioButton.class);
    target.activity_contact_radiobutton_xiongdi_two = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_xiongdi_two, "field 'activity_contact_radiobutton_xiongdi_two'", RadioButton.class);
    target.activity_contact_radiogroup_first = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiogroup_first, "field 'activity_contact_radiogroup_first'", RadioGroup.class);
    target.activity_contact_radiogroup_three = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiogroup_three, "field 'activity_contact_radiogroup_three'", RadioGroup.class);
    target.activity_contact_radiogroup_two = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiogroup_two, "field 'activity_contact_radiogroup_two'", RadioGroup.class);
    // The street views are TextViews, not EditTexts, so they hold text set by code rather than
    // typing.
    target.activity_contact_street = Utils.findRequiredViewAsType(source, R.id.activity_contact_street, "field 'activity_contact_street'", TextView.class);
    target.activity_contact_street_three = Utils.findRequiredViewAsType(source, R.id.activity_contact_street_three, "field 'activity_contact_street_three'", TextView.class);
    target.activity_contact_street_two = Utils.findRequiredViewAsType(source, R.id.activity_contact_street_two, "field 'activity_contact_street_two'", TextView.class);
    target.activty_contact_address_first = Utils.findRequiredViewAsType(source, R.id.activty_contact_address_first, "field 'activty_contact_address_first'", EditText.class);
    target.activty_contact_address_three = Utils.findRequiredViewAsType(source, R.id.activty_contact_address_three, "field 'activty_contact_address_three'", EditText.class);
    target.activty_contact_address_two = Utils.findRequiredViewAsType(source, R.id.activty_contact_address_two, "field 'activty_contact_address_two'", EditText.class);
    target.activty_contact_info_name = Utils.findRequiredViewAsType(source, R.id.activty_contact_info_name, "field 'activty_contact_info_name'", EditText.class);
    target.activty_contact_info_three_name = Utils.findRequiredViewAsType(source, R.id.activty_contact_info_three_name, "field 'activty_contact_info_three_name'", EditText.class);
    target.activty_contact_info_two_name = Utils.findRequiredViewAsType(source, R.id.activty_contact_info_two_name, "field 'activty_contact_info_two_name'", EditText.class);
    target.activity_contact_radiobutton_peiou_first = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_peiou_first, "field 'activity_contact_radiobutton_peiou_first'", RadioButton.class);
    target.activity_contact_radiobutton_peiou_two = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_peiou_two, "field 'activity_contact_radiobutton_peiou_two'", RadioButton.class);
    target.activity_contact_radiobutton_peiou_three = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_peiou_three, "field 'activity_contact_radiobutton_peiou_three'", RadioButton.class);
    // These three views are bound only for clicks: the description names a method and no field.
    view = Utils.findRequiredView(source, R.id.activity_contact_address_re, "method 'onclick'");
    view2131624183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_contact_address_two_re, "method 'onclick'");
    view2131624194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_contact_address_three_re, "method 'onclick'");
    view2131624205 = view;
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
    // A second unbind, or one after a failed constructor, throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block every view field on the target is null, so target code that runs after
    // unbind must not touch them.
    target.top_title = null;
    target.top_title_right = null;
    target.top_left = null;
    target.activity_contact_info_iphone = null;
    target.activity_contact_info_three_iphone = null;
    target.activity_contact_info_two_iphone = null;
    target.activity_contact_radiobutton_fumu_first = null;
    target.activity_contact_radiobutton_fumu_three = null;
    target.activity_contact_radiobutton_fumu_two = null;
    target.activity_contact_radiobutton_pongyou_first = null;
    target.activity_contact_radiobutton_pongyou_three = null;
    target.activity_contact_radiobutton_pongyou_two = null;
    target.activity_contact_radiobutton_tongshi_first = null;
    target.activity_contact_radiobutton_tongshi_three = null;
    target.activity_contact_radiobutton_tongshi_two = null;
    target.activity_contact_radiobutton_xiongdi_first = null;
    target.activity_contact_radiobutton_xiongdi_three = null;
    target.activity_contact_radiobutton_xiongdi_two = null;
    target.activity_contact_radiogroup_first = null;
    target.activity_contact_radiogroup_three = null;
    target.activity_contact_radiogroup_two = null;
    target.activity_contact_street = null;
    target.activity_contact_street_three = null;
    target.activity_contact_street_two = null;
    target.activty_contact_address_first = null;
    target.activty_contact_address_three = null;
    target.activty_contact_address_two = null;
    target.activty_contact_info_name = null;
    target.activty_contact_info_three_name = null;
    target.activty_contact_info_two_name = null;
    target.activity_contact_radiobutton_peiou_first = null;
    target.activity_contact_radiobutton_peiou_two = null;
    target.activity_contact_radiobutton_peiou_three = null;

    // Each anonymous listener captures the target, so detaching it stops the views from holding
    // the activity after unbind.
    view2131624674.setOnClickListener(null);
    view2131624674 = null;
    view2131624672.setOnClickListener(null);
    view2131624672 = null;
    view2131624183.setOnClickListener(null);
    view2131624183 = null;
    view2131624194.setOnClickListener(null);
    view2131624194 = null;
    view2131624205.setOnClickListener(null);
    view2131624205 = null;

    // Cleared last so the check above catches any later call.
    this.target = null;
  }
}
