/*
 * Wraps a WebView in a FrameLayout and ties it to an AH5ViewHandler. The constructor enables
 * JavaScript and registers a Bridge and a WebViewClient, and initChild arms the timeout and loads
 * the URL. The pending timeout is cancelled by onPageFinished, a load error, a page-reported
 * LoadError or detaching. Bridge methods arrive on the JavaScript thread and are reposted to the
 * main thread, except Init.
 */
package com.lanlato.verifypaysdk.view.component.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.lanlato.verifypaysdk.view.component.extend.AH5ViewHandler;

import org.json.JSONObject;

/**
 * Hosts the cashier (H5) page in a WebView and forwards the page's calls to an AH5ViewHandler.
 *
 * <p>JavaScript bridge: the object is registered under the name {@value #JS_INTERFACE_NAME}
 * (window.bridge), so the page calls (all arguments are strings):
 * <ul>
 * <li>{@code bridge.Init()} returns the handler's Init data as a JSON string, e.g.
 * {@code {"transId":"...","skipResult":false,"theme":""}};</li>
 * <li>{@code bridge.Loading("on")} while the page is busy, {@code bridge.Loading("off")} (any
 * other value) when it is done;</li>
 * <li>{@code bridge.LoadFinish(rmdata)} when the page is ready (rmdata is the device
 * fingerprint key);</li>
 * <li>{@code bridge.Exit(code, message)} with the payment result;</li>
 * <li>{@code bridge.LoadError()} when the page cannot go on;</li>
 * <li>{@code bridge._new(url)} to open url in a new page.</li>
 * </ul>
 * Apart from Init, the calls reach the handler on the main thread.
 *
 * <p>If the page has not finished loading (WebViewClient.onPageFinished) within timeOutTime
 * seconds, or the page itself fails to load, the handler's LoadError is called.
 */
public class ManDaoH5View extends FrameLayout {

    public static final String JS_INTERFACE_NAME = "bridge";

    private final AH5ViewHandler handler;
    private final int timeOutTime;
    private final WebView webView;
    /**
     * Main-looper Handler shared by the timeout and every Bridge callback, so callbacks reach the
     * handler in the order the page made them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Fires only if the load is still running after timeOutTime seconds, because each cancel path
     * removes it first.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            handler.LoadError();
        }
    };

    /**
     * @param timeOutTime seconds the page may take to finish loading
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public ManDaoH5View(Context context, AH5ViewHandler handler, int timeOutTime) {
        super(context);
        this.handler = handler;
        this.timeOutTime = timeOutTime;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        // Every JavascriptInterface method of Bridge can be called by any page loaded in this
        // WebView.
        webView.addJavascriptInterface(new Bridge(), JS_INTERFACE_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // May run more than once for one load, but removing a callback that is already
                // gone does nothing.
                mainHandler.removeCallbacks(timeout);
            }

            // Called for main-frame load errors on every API level.
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Cancelling first keeps LoadError from being reported a second time when the
                // timer fires.
                mainHandler.removeCallbacks(timeout);
                ManDaoH5View.this.handler.LoadError();
            }
        });
        // The WebView fills this layout, so sizing this view sizes the page.
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Loads url and starts the load timeout.
     */
    public void initChild(String url) {
        // Removing the old timer first means a second initChild restarts the countdown instead of
        // leaving two timers.
        mainHandler.removeCallbacks(timeout);
        // Seconds are converted to milliseconds as a long to avoid int overflow, so 30 gives 30000
        // ms.
        mainHandler.postDelayed(timeout, timeOutTime * 1000L);
        webView.loadUrl(url);
    }

    /**
     * Steps back in the page history, if there is any.
     */
    public void goBack() {
        // With no history the call does nothing and gives no sign of it.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, a pending timeout would call LoadError after the view has left the window.
        mainHandler.removeCallbacks(timeout);
        super.onDetachedFromWindow();
    }

    /**
     * The object the page sees as window.bridge.
     */
    public class Bridge {

        @JavascriptInterface
        public String Init() {
            // Not reposted, because the page needs the value as the return of this call; the
            // handler's Init therefore runs off the main thread and must not touch views.
            return new JSONObject(handler.Init()).toString();
        }

        @JavascriptInterface
        public void Loading(final String type) {
            // The argument is captured by the Runnable, and reposting moves the call from the
            // JavaScript thread to the main thread, where the handler may update views.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.Loading(type);
                }
            });
        }

        @JavascriptInterface
        public void LoadFinish(final String rmdata) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.LoadFinish(rmdata);
                }
            });
        }

        @JavascriptInterface
        public void Exit(final String code, final String message) {
            // Queued behind any earlier Loading or LoadFinish posts, so the handler sees those
            // first.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.Exit(code, message);
                }
            });
        }

        @JavascriptInterface
        public void LoadError() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Cancels the load timer before reporting, so a page-reported error is not
                    // followed by a second LoadError from the timer.
                    mainHandler.removeCallbacks(timeout);
                    handler.LoadError();
                }
            });
        }

        @JavascriptInterface
        public void _new(final String url) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Only passes the url on; opening it is left to the handler.
                    handler._new(url);
                }
            });
        }
    }
}
