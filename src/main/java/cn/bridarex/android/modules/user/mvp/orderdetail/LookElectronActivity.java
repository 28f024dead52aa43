/*
 * Loads the page given by the intent into a WebView with JavaScript on. A WebViewClient watches
 * each navigation for the sign-done address, and a WebChromeClient feeds load progress to the bar.
 * Reaching the sign-done address shows a toast and closes the screen, which sends the user back to
 * whichever screen opened it. The clients are set in initWebView, which onCreate runs before the
 * first loadUrl so that the first load is already tracked.
 */
package cn.bridarex.android.modules.user.mvp.orderdetail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.R;
import cn.bridarex.android.utils.ToastUtil;
import cn.bridarex.android.utils.WebProgressBarView;

/**
 * 电子合同: shows the page whose address comes in the "eleurl" extra (the contract view page from
 * OrderStatusActivity, or the signing page from OrderDetailActivity). The thin bar tracks the
 * page load and hides at 100.
 */
public class LookElectronActivity extends BaseActivity {

    /**
     * The signing page ends by loading this local address with a transaction_id query; that marks
     * the contract as signed.
     */
    private static final String SIGN_DONE_URL = "http://127.0.0.1/favicon.ico?transaction_id=";

    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.activity_look_electrontag_webview)
    WebView activity_look_electrontag_webview;
    @BindView(R.id.activity_look_webprogress)
    WebProgressBarView activity_look_webprogress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_electron);
        // Binding needs the content view set first; the bound fields are used by initWebView and
        // loadUrl just below.
        ButterKnife.bind(this);
        top_title.setText("电子合同");
        initWebView();
        String eleurl = getIntent().getStringExtra("eleurl");
        // Without an address the page stays blank.
        if (eleurl != null && eleurl.length() > 0) {
            activity_look_electrontag_webview.loadUrl(eleurl);
        }
    }

    /**
     * Must run before any loadUrl; otherwise the first page would load without the sign-done check
     * or the progress bar.
     */
    private void initWebView() {
        WebSettings settings = activity_look_electrontag_webview.getSettings();
        settings.setJavaScriptEnabled(true);
        // Links open inside this WebView, not in a browser.
        activity_look_electrontag_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A containment test, so the address matches whatever transaction_id value
                // follows; returning true stops the WebView from requesting the local address
                // itself.
                if (url.contains(SIGN_DONE_URL)) {
                    signDone();
                    return true;
                }
                return false;
            }
        });
        activity_look_electrontag_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Guards against a progress event arriving while the bar is not bound.
                if (activity_look_webprogress == null) {
                    return;
                }
                // For example, 45 shows the bar at 45 and 100 hides it; a later navigation below
                // 100 shows the bar again.
                if (newProgress >= 100) {
                    activity_look_webprogress.setVisibility(View.GONE);
                } else {
                    activity_look_webprogress.setVisibility(View.VISIBLE);
                    activity_look_webprogress.setProgress(newProgress);
                }
            }
        });
    }

    /**
     * After finish, OrderDetailActivity reloads the order in onResume, so the new stage shows when
     * the user returns there.
     */
    private void signDone() {
        ToastUtil.show(this, "签约成功");
        finish();
    }

    /**
     * Only the back arrow is bound, so the switch has a single case.
     */
    @OnClick(R.id.top_left)
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
        }
    }
}
