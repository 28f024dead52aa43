/*
 * Pairs each presenter request with a view callback for the credit-image screen; the replace flag
 * and index pass from loadImage to loadImageSuccessed unchanged, which ties each upload reply to
 * its slot.
 */
package cn.bridarex.android.modules.user.mvp.credit;

import java.io.File;

public interface CreditContract {
    interface View {
        void getinfo();

        void getinfoSuccessed(String body);

        void getphone();

        void loadImage(File file, boolean replace, int index);

        void loadImageSuccessed(String body, boolean replace, int index);

        void saveCreImageInfo(String credit);

        void saveCreImageInfoSuccessed(String body);
    }

    interface Presenter {
        void getinfo(String uid);

        void loadImage(File file, boolean replace, int index);

        void saveCImageInfo(String credit);
    }
}
