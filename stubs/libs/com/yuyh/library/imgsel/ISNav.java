// Stand-in for the imgsel library's ISNav (com.yuyh.library.imgsel, not served by any registry here): keeps the app's ImageLoader and opens ISListActivity.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {

    private static final ISNav INSTANCE = new ISNav();

    private ImageLoader imageLoader;

    private ISNav() {
    }

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * The loader given to init, or null; ISListActivity draws its thumbnails with it.
     */
    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Opens ISListActivity for a result; source is the Activity that gets it (the only kind of
     * caller in this app). The picked paths come back as the ArrayList&lt;String&gt; extra
     * "result" with RESULT_OK.
     */
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        // Only an Activity is accepted here; the library's toListActivity also takes a Fragment as
        // source and delivers the result to it.
        if (!(source instanceof Activity)) {
            throw new IllegalArgumentException("toListActivity needs an Activity, not " + source);
        }
        Activity activity = (Activity) source;
        Intent intent = new Intent(activity, ISListActivity.class).putExtra(ISListActivity.EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }
}
