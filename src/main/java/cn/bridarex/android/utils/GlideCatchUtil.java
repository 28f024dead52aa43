/*
 * Reports and clears Glide's image caches through one shared instance. getCacheSize sums the photo
 * cache directory recursively with sizeOf and formats the total as KB or MB. clearImageAllCache
 * clears memory first, then the disk cache, moving the disk work off the main thread.
 */
package cn.bridarex.android.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's image cache.
 */
public class GlideCatchUtil {
    private static final GlideCatchUtil instance = new GlideCatchUtil();

    public static GlideCatchUtil getInstance() {
        return instance;
    }

    /**
     * The disk cache's size, e.g. "1.2MB".
     */
    public String getCacheSize(Context context) {
        long size = sizeOf(Glide.getPhotoCacheDir(context));
        // Below 1 MiB the size is shown in KB: 524288 bytes gives 512.0KB, while 1572864 bytes
        // gives 1.5MB.
        if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fKB", size / 1024f);
        }
        return String.format(Locale.CHINA, "%.1fMB", size / 1024f / 1024f);
    }

    /**
     * Empties the memory cache and the disk cache (the disk on a worker thread when called on the
     * main thread, as Glide requires).
     */
    public void clearImageAllCache(final Context context) {
        Glide.get(context).clearMemory();
        // True only on the main thread; on any other thread the disk cache is cleared directly on
        // the caller's thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            });
            thread.start();
            try {
                // The main thread blocks here until the disk clear ends, so both caches are empty
                // when the method returns; an interrupt restores the flag and returns without
                // waiting further.
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    private long sizeOf(File file) {
        if (file == null || !file.exists()) {
            // A null or missing path counts as 0 bytes, so an absent cache shows 0.0KB.
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for a directory that cannot be read, and such a directory adds
        // nothing.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
