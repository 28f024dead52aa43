/*
 * Shows the about screen: onCreate binds views through ButterKnife and then sets the title, and
 * taps on two rows open the ActivitityAbount and ActivitityKaixin pages while the top-left view
 * closes this one. The inner Callback watches page loads for a loopback URL carrying a
 * transaction_id and, on seeing it, toasts success and finishes the activity; certificate errors
 * cancel the load.
 */
package cn.bridarex.android.modules.about;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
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

public class AbountUsActivity extends BaseActivity{
	
	
	@BindView(R.id.abount_webprogress)
	WebProgressBarView abount_webprogress ;
	
	@BindView(R.id.top_title)
	TextView top_title ;
	
	@BindView(R.id.activity_abount_webview)
	WebView activity_abount_webview;
	boolean isContinue=false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_abount_us);
		// Binding must come before the title is set, since top_title is null until then.
		ButterKnife.bind(this);
		top_title.setText("关于我们");
		
	}

		private class Callback extends WebViewClient
		{
		     @Override
		     public boolean shouldOverrideUrlLoading(WebView view, String url) {
		    	 Log.i("shouldOverrideUrl", url);
		    	 // Returning false lets the WebView load the URL itself; only the marker URL
		    	 // returns true, as the activity is finishing.
		    	 boolean ret = false;
		    	 if(url.contains("http://127.0.0.1/favicon.ico?transaction_id=")){
		    		 ToastUtil.show(AbountUsActivity.this,"签约成功");
		    		 ret=true;
		    		 AbountUsActivity.this.finish();
		    	 }
		    	 return ret;
		     }
		     
		     
		     @Override
		     public void onLoadResource(WebView view, String url) {
		    	 // The same marker is also checked for each loaded resource, so it is caught even
		    	 // when it is not a top-level navigation.
		    	 if(url.contains("http://127.0.0.1/favicon.ico?transaction_id=")){
		    		 ToastUtil.show(AbountUsActivity.this,"签约成功");
		    		 AbountUsActivity.this.finish();
		    	 }
		    	 
		     }

		     @Override
		     public void onReceivedSslError(WebView view, SslErrorHandler handler,
		    		 SslError error) {
		    	 handler.cancel();

		     }

		 }

	 @OnClick({R.id.fragment_abount_us,R.id.fragment_abount_kaixin,R.id.top_left})
	    void onclick(View view) {
	        switch (view.getId()) {
	            case R.id.fragment_abount_us:
	            	startActivity(new Intent(this,ActivitityAbount.class));
	                break;
	            case R.id.fragment_abount_kaixin:
	            	startActivity(new Intent(this,ActivitityKaixin.class));
	                break;
	            case R.id.top_left:
	                finish();
	                break;
	        }
	    }

}
