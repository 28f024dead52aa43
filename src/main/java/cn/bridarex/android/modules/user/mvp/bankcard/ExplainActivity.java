/*
 * Shows a static explanation page titled 绑卡说明, opened from the bank-card screen's title button,
 * and closes when the back view is tapped.
 */
package cn.bridarex.android.modules.user.mvp.bankcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.R;

/**
 * 类名描述:绑定银行卡说明
 */

public class ExplainActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before bind, so that the fields exist by the time top_title
        // is set.
        setContentView(R.layout.activity_explain);
        ButterKnife.bind(this);
        top_title.setText("绑卡说明");
    }

    @OnClick({R.id.top_left})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;

        }
    }
}
