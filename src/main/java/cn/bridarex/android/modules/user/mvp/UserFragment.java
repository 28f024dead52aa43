/*
 * Runs the user tab: it shows either the stored user name or a log-in prompt, and asks the server
 * whether unread messages exist so it can pick the message icon. refreshUser does that work and is
 * called from onResume, onHiddenChanged and pull-to-refresh, so the tab follows the flags SPUtils
 * holds. Row taps go through startLogged, which reads the login flag at tap time and sends a
 * logged-out user to LoginActivity instead of the row's screen. The hasnewmessage reply arrives
 * later and changes only the icon.
 */
package cn.bridarex.android.modules.user.mvp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseFragment;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.modules.about.AbountUsActivity;
import cn.bridarex.android.modules.login.mvp.LoginActivity;
import cn.bridarex.android.modules.user.mvp.bankcard.banklist.BankListActivity;
import cn.bridarex.android.modules.user.mvp.info.InfoDetailActivity;
import cn.bridarex.android.modules.user.mvp.message.MessageActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.MyRepayActivity;
import cn.bridarex.android.modules.user.mvp.orderdetail.OrderDetailActivity;
import cn.bridarex.android.modules.user.mvp.seet.SeetActivity;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import org.json.JSONObject;

/**
 * 我的: the user tab. Shows the stored user name and the unread-message icon, and its rows open
 * the user's screens. Rows about the user's own data send a logged-out user to LoginActivity.
 * LoginActivity, SeetActivity and MessageActivity change the state without telling this
 * fragment, so it re-reads it whenever it comes back into view.
 */
public class UserFragment extends BaseFragment {

    /**
     * All three views are null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.fragment_use_news)
    ImageView fragment_use_news;

    @BindView(R.id.fragment_user_name)
    TextView fragment_user_name;

    @BindView(R.id.frament_user_refresh)
    MaterialRefreshLayout frament_user_refresh;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        // Must run before the refresh layout is configured below, because that field is null until
        // it is bound.
        ButterKnife.bind(this, view);
        // Only pull-to-refresh is used; load-more is turned off.
        frament_user_refresh.setLoadMore(false);
        // The refresh spinner cycles through the colours of the new_material_colors array
        // resource.
        frament_user_refresh.setProgressColors(getResources().getIntArray(R.array.new_material_colors));
        frament_user_refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Re-reads the login state and, when logged in, sends a fresh hasnewmessage
                // request.
                refreshUser();
                // The spinner stops after a fixed 1000 ms whether or not the request has answered.
                materialRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        materialRefreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        return view;
    }

    /**
     * Runs after onCreateView on the first show and again on return from any screen opened here.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUser();
    }

    /**
     * MainActivity shows and hides the tabs, so coming back to this tab arrives here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only showing the tab triggers a refresh; hiding it does nothing.
        if (!hidden) {
            refreshUser();
        }
    }

    private boolean isLogin() {
        // False when the flag was never stored, so a fresh install counts as logged out.
        return SPUtils.getBooleanValue("loginstatus", false);
    }

    /**
     * Name: the stored user name when logged in, else a log-in prompt. Icon: asks hasnewmessage
     * when logged in with a uid, else shows the no-message icon.
     */
    private void refreshUser() {
        // onHiddenChanged may arrive before onCreateView has bound the views; in that case nothing
        // is shown or requested.
        if (fragment_user_name == null) {
            return;
        }
        if (isLogin()) {
            // Gives an empty string when no name was stored, which leaves the name row blank
            // rather than showing the prompt.
            fragment_user_name.setText(SPUtils.getStringValue("username", ""));
            // The uid is stored apart from the login flag. A logged-in state with no uid shows the
            // name but checks no messages, and the icon keeps whatever it last showed.
            String uid = SPUtils.getStringValue("uid", "");
            if (!TextUtils.isEmpty(uid)) {
                getHasMessage(uid);
            }
        } else {
            fragment_user_name.setText("登录/注册");
            // Reset here so that a previous user's unread icon does not survive a log-out.
            fragment_use_news.setBackgroundResource(R.drawable.icon_no_message);
        }
    }

    /**
     * errorCode 0 = no unread message, 1 = unread messages (the same flag MainActivity reads).
     * Any other reply or a network error leaves the icon as it is.
     */
    private void getHasMessage(String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The request body is the JSON object {"uid": uid}.
            jsonObject.put("uid", uid);
            CustomApplication.setRequest(Config.hasnewmessage, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        Log.i("hasnewmessage", response.toString());
                        // The view may be gone by the time the reply arrives.
                        if (fragment_use_news == null) {
                            return;
                        }
                        // getInt throws when errorCode is missing or not numeric; the empty catch
                        // below then drops the reply and the icon stays as it was.
                        int errorCode = response.getInt("errorCode");
                        if (errorCode == 0) {
                            fragment_use_news.setBackgroundResource(R.drawable.icon_no_message);
                        } else if (errorCode == 1) {
                            fragment_use_news.setBackgroundResource(R.drawable.fragment_user_has_xiaoxi);
                        }
                    } catch (Exception e) {
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
        } catch (Exception e) {
            // Catches whatever building the body or queueing the request throws; it is only
            // logged, and the icon is left unchanged.
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Opens target when logged in, else LoginActivity.
     */
    private void startLogged(Class<?> target) {
        // The flag is read at tap time, so a log-out done elsewhere takes effect on the next tap
        // without any refresh.
        if (isLogin()) {
            startActivity(new Intent(getActivity(), target));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @OnClick({R.id.fragment_use_news, R.id.fragment_user_name_re, R.id.fragment_user_order_re,
            R.id.fragment_user_repay_re, R.id.fragment_user_custom_re, R.id.fragment_user_seeting_re,
            R.id.fragment_user_save_info, R.id.fragment_abount_us_re, R.id.fragment_use_edit,
            R.id.fragment_user_bank_re})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.fragment_use_news:
                startLogged(MessageActivity.class);
                break;
            // The name row and the edit icon log in when logged out, and open the user's
            // submitted data when logged in.
            case R.id.fragment_user_name_re:
            case R.id.fragment_use_edit:
                startLogged(InfoDetailActivity.class);
                break;
            case R.id.fragment_user_order_re:
                startLogged(OrderDetailActivity.class);
                break;
            // Opens the same screen as the name row.
            case R.id.fragment_user_save_info:
                startLogged(InfoDetailActivity.class);
                break;
            case R.id.fragment_user_repay_re:
                startLogged(MyRepayActivity.class);
                break;
            case R.id.fragment_user_bank_re:
                startLogged(BankListActivity.class);
                break;
            case R.id.fragment_user_custom_re:
                // 客服: opens the dialer; no service number exists in the app, so none is filled in.
                try {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")));
                } catch (Exception e) {
                    // Reached when startActivity throws, for example when no app on the device
                    // handles ACTION_DIAL.
                    ToastUtil.show(getActivity(), "无法拨打电话");
                }
                break;
            // Settings and about open without a login check.
            case R.id.fragment_user_seeting_re:
                startActivity(new Intent(getActivity(), SeetActivity.class));
                break;
            case R.id.fragment_abount_us_re:
                startActivity(new Intent(getActivity(), AbountUsActivity.class));
                break;
        }
    }
}
