/*
 * Hands out the shared image loader and, on each call, builds a fresh options object that caches
 * images both in memory and on disk.
 */
package cn.bridarex.android.manager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The app's image loader (Universal Image Loader, set up by CustomApplication) and its options.
 */
public class ImageManager {
    public static ImageLoader getInstance() {
        return ImageLoader.getInstance();
    }

    public static DisplayImageOptions getNewsHeadOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }
}
