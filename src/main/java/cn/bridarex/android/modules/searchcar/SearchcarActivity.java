/*
 * Shows the activity_search_car layout and closes the screen when its cancel view is tapped; the
 * click wiring comes from the generated SearchcarActivity_ViewBinding that ButterKnife.bind
 * creates.
 */
package cn.bridarex.android.modules.searchcar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.R;

public class SearchcarActivity extends BaseActivity{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_car);
        // Must follow setContentView, because the binding looks up activty_search_quxiao in the
        // inflated layout and fails if the view is missing.
        ButterKnife.bind(this);
    }

    /**
     * Both switch cases only call finish().
     */
    @OnClick(R.id.activty_search_quxiao)
    public void onclick(View view){
        switch (view.getId()){
            case R.id.activity_login_left:
                finish();
                break;
            case R.id.activty_search_quxiao:
                finish();
                break;
        }
    }
}
