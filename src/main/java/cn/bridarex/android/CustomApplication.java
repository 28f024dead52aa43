/*
 * Sets up process-wide services when the app starts and shares them through static members.
 * onCreate starts crash reporting and the image loader, attachBaseContext installs MultiDex, and a
 * single lazily built Volley queue over OkHttp receives every JSON and upload request. The static
 * sApplication is filled in onCreate, so getContext and everything built on it (the version
 * lookup, the queue) need onCreate to have run first. allfinish walks the static activity list to
 * close each one.
 */
package cn.bridarex.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;

import cn.bridarex.android.engine.JsonObjectPostRequest;
import cn.bridarex.android.utils.MultipartRequest;
import cn.bridarex.android.utils.OkHttpStack;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class CustomApplication extends Application {
    /**
     * The activities held here are the ones allfinish closes; this class only reads the list.
     */
    public static ArrayList<Activity> activitys= new ArrayList<>();
    public static CustomApplication sApplication;

    public void onCreate() {
        super.onCreate();
        // Only the first instance is kept, so later calls never replace it.
        if (sApplication == null) {
            sApplication = this;
        }
        // A failure in either setup step is swallowed. If crash reporting throws, the image loader
        // is not set up either.
        try {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
            initImageLoader(getApplicationContext());
        } catch (Exception e) {
        }
    }

    public static Context getContext() {
        return sApplication.getApplicationContext();
    }

    public static int getAppVersionCode() {
        int versionCode;
        Context ctx=CustomApplication.getContext();
        try {
            // If the package lookup fails, the method returns version code 1.
            versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode=1;
            e.printStackTrace();
        }
        return versionCode;
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes from secondary dex files can load during
        // startup.
        MultiDex.install(this);
    }
    private static RequestQueue request;
    public static RequestQueue getRequest(){
        // Built on the first call and reused afterwards, so every request shares the same queue
        // and OkHttp client.
        if(request==null) {
            OkHttpClient okHttpClient = new OkHttpClient();
            OkHttpStack okHttpStack = new OkHttpStack(okHttpClient);
            request = Volley.newRequestQueue(getContext(), okHttpStack);
        }
        return  request;
    }
    /**
     * Posts the JSON body to url and returns the shared queue. The result reaches only the
     * listeners.
     */
    public static RequestQueue setRequest(String url, JSONObject object, Response.Listener<JSONObject>listener, Response.ErrorListener errorListener){
        RequestQueue requestQueue=getRequest();
        JsonObjectPostRequest jsonObjectPostRequest=new JsonObjectPostRequest(url,object,listener,errorListener);
        requestQueue.add(jsonObjectPostRequest);
        return requestQueue;
    }
    /**
     * 上传文件
     *
     * @param url
     * @param listener
     * @param errorListener
     * @param filekey  上传文件的字段名
     * @param fileimg  要上传的文件
     * @param datamap  其他数据
     * @return
     */
    public static RequestQueue setRequestupload(String url, Response.Listener<String>listener, Response.ErrorListener errorListener,String filekey,File fileimg,Map<String, String>datamap){
        RequestQueue requestQueue=getRequest();
        MultipartRequest multipartRequest=new MultipartRequest(url,errorListener,listener,filekey,fileimg,datamap);
        // 8000 ms timeout, 0 retries and backoff multiplier 1.0: an upload is tried once and fails
        // after 8 seconds without a response.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(8000,0,1.0f));
        requestQueue.add(multipartRequest);
        return requestQueue;
    }
    public void initImageLoader(Context context){
        // Threads run at NORM_PRIORITY - 2 (3 of 10) so decoding yields to the UI thread. Disc
        // cache files are named by the MD5 of the URI, memory keeps one size per image, and LIFO
        // order loads the most recently requested image first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }
    public static void allfinish(){
        for(Activity activity:activitys){


            activity.finish();
        }
    }
}
