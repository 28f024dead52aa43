/*
 * Shows a static page from its layout with its own title; unlike ActivitityAbount it also keeps
 * the top-left view as a TextView field, and clicking that view finishes the activity.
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

public class ActivitityKaixin extends BaseActivity{
	
	@BindView(R.id.top_left)
	TextView top_left;
	
	@BindView(R.id.top_title)
	TextView top_title;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_abount_kaixin);
		// top_title is filled only by this bind call, so it must precede setText.
		ButterKnife.bind(this);
		top_title.setText("关于开心");
	
	}

	@OnClick({R.id.top_left})
	void onclick(View view) {
	    switch (view.getId()) {
	        case R.id.top_left:
	            finish();
	            break;
	    }
	}
	

}
