/*
 * Defines the two sides of the profile-data screens: a Presenter that sends requests and a View
 * that receives each successful reply as raw response text. Every Presenter request has a matching
 * *Successed callback on the View. Image uploads carry an ImageView through the request so that
 * the callback can update the slot it came from. Uploads are separate from the save calls, which
 * send the resulting strings back to the server.
 */
package cn.bridarex.android.modules.user.mvp.info;

import android.widget.ImageView;

import java.io.File;

/** 个人资料Contract
 */
public interface InfoContract {
    interface Presenter{
        void loadImage(File filePath,ImageView img);
        void getinfo(String uid);
        /**
         * All eight arguments are Strings, so callers must pass them in exactly this order; a
         * swapped argument compiles but is saved under the wrong key.
         */
        void saveImageInfo(String driving_license_page,String bankcard_image_reverse,String face_with_idcard_image,
                String idcard_image_reverse,String idcard_image,String bankcard_image,String face_image,String driving_license_image);
        void loadCreImage(File filePath,ImageView img);
        /**
         * Takes the seven credit report image values in numeric order, 1 to 7.
         */
        void saveCImageInfo(String credit_investigation_image1,String credit_investigation_image2,String credit_investigation_image3,
                String credit_investigation_image4,String credit_investigation_image5,String credit_investigation_image6,String credit_investigation_image7);
    }

    interface View {
        void getinfoSuccessed(String response);
        void loadImageSuccessed(String response,ImageView img);
        void saveImageInfo(String driving_license_page,String bankcard_image_reverse,String face_with_idcard_image,
                String idcard_image_reverse,String idcard_image,String bankcard_image,String face_image,String driving_license_image);
        void saveImageInfoSuccessed(String response);
        void saveCreImageInfo(String credit_investigation_image1,String credit_investigation_image2,String credit_investigation_image3,
                              String credit_investigation_image4,String credit_investigation_image5,String credit_investigation_image6,String credit_investigation_image7);
        void loadCreImageSuccessed(String response,ImageView img);
        void saveCreImageInfoSuccessed(String response);
        /**
         * The View also declares its own actions (getinfo, loadImage, getphone, ...) that it runs
         * itself, usually by calling the Presenter.
         */
        void getinfo();
        void loadImage(File filePath,ImageView img);
        void loadCreImage(File filePath,ImageView img);
        void getphone();
    }
}
