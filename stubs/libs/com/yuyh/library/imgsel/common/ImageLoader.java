// Stand-in for the imgsel library's ImageLoader (com.yuyh.library.imgsel, not served by any registry here): the app's way of drawing an image file into an ImageView.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
