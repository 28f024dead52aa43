/*
 * Connects OverdueListActivity's three @BindView fields to views found in source and sends clicks
 * on top_left to the activity's onclick. The constructor fills the fields and installs the
 * listener. unbind undoes both and clears target, so it can succeed only once.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.overduelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridarex.android.R;

public class OverdueListActivity_ViewBinding<T extends OverdueListActivity> implements Unbinder {
	protected T target;

	private View view2131624672;

	@UiThread
	public OverdueListActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
		view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
		target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
		// Kept only so that unbind can remove the click listener from this view.
		view2131624672 = view;
		// DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which
		// forwards the click to the activity's onclick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onclick(clicked);
			}
		});
		target.activity_overdue_list = Utils.findRequiredViewAsType(source, R.id.activity_overdue_list, "field 'activity_overdue_list'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second call finds target null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.top_title = null;
		target.top_left = null;
		target.activity_overdue_list = null;

		view2131624672.setOnClickListener(null);
		view2131624672 = null;

		this.target = null;
	}
}
