/*
 * Shows the bundled asset page treatytext.html in a WebView with JavaScript, zoom, DOM storage and
 * geolocation turned on. The top-left control closes the screen.
 */
package cn.bridarex.android.modules.login.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.R;

public class ProtocolActivity extends BaseActivity {
  @BindView(R.id.activity_bank_protocol_webview)
  WebView activity_bank_protocol_webview;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_protocol_text);
    // Binding has to follow setContentView, because the WebView exists only once the layout is
    // inflated.
    ButterKnife.bind(this);
    activity_bank_protocol_webview.getSettings().setJavaScriptEnabled(true);
    activity_bank_protocol_webview.getSettings().setUseWideViewPort(true);
    activity_bank_protocol_webview.getSettings().setLoadWithOverviewMode(true);
    activity_bank_protocol_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    activity_bank_protocol_webview.getSettings().setAllowFileAccess(true);
    activity_bank_protocol_webview.getSettings().setSupportZoom(true);
    activity_bank_protocol_webview.getSettings().setBuiltInZoomControls(true);
    activity_bank_protocol_webview.getSettings().setSupportMultipleWindows(true);
    //启用DOM存储
    activity_bank_protocol_webview.getSettings().setDomStorageEnabled(true);
    //启用地理定位
    activity_bank_protocol_webview.getSettings().setGeolocationEnabled(true);
    // The asset is loaded from the app's assets folder through a file URL.
    String loadUrl = "file:///android_asset/treatytext.html";
    activity_bank_protocol_webview.loadUrl(loadUrl);

  }

  @OnClick({R.id.protocol_top_left})
  public void onclick(View view) {
    // Only protocol_top_left is handled; clicks from any other id fall through and do nothing.
    switch (view.getId()) {
      case R.id.protocol_top_left:
        finish();
        break;
    }
  }
}
