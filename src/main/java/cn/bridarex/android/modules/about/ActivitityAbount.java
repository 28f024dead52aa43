/*
 * Shows a fixed about page from its layout, setting only the title text after ButterKnife binds
 * top_title; the top-left view, the one click target, finishes the activity.
 */
package cn.bridarex.android.modules.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.R;

public class ActivitityAbount extends BaseActivity{
	
	@BindView(R.id.top_title)
	TextView top_title;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_abount_us);
		ButterKnife.bind(this);
		top_title.setText("关于我们");
	}

	@OnClick({R.id.top_left})
	void onclick(View view) {
	    // The switch has one case because only top_left is bound to this handler.
	    switch (view.getId()) {
	        case R.id.top_left:
	            finish();
	            break;
	    }
	}

}
