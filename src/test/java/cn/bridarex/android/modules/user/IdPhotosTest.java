/*
 * Tests the ID photo screen and supplies two helpers that the credit report test reuses: photo
 * builds PNG bytes, and pick answers the image picker the activity started with files written to
 * the cache directory. A picked photo is uploaded, kept among the server's files, and its path
 * saved in the user's info under the tapped slot's field. The tests cover keeping the other side,
 * an upload still pending when another slot is tapped, a failed upload and a failed save, and the
 * title save refusing while photos are missing.
 */
package cn.bridarex.android.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.android.modules.user.mvp.info.InfoActivity;
import cn.bridarex.server.BackendServer;

import com.yuyh.library.imgsel.ui.ISListActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** In the start command's graphics mode, where the photo is decoded natively. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdPhotosTest extends AppTestBase {
    /** A small photo, as the image format's bytes. */
    static byte[] photo(int rgb) throws Exception {
        // A 64 by 48 image whose pixel at x, y is rgb + x * y, so pixels differ; the bottom-right
        // corner adds 63 * 47 = 2961.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb + x * y);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO runs on the JVM, outside Android, and yields PNG bytes that the app then has to
        // decode.
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Picks these files in the image picker the activity started. */
    static void pick(Activity activity, Intent picker, String... names) throws Exception {
        // The activity must have started the library's ISListActivity picker; anything else fails
        // here before a result is sent.
        assertEquals(ISListActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            // Masking the name's hash to its low 24 bits gives each file name its own base colour,
            // so different names give different images.
            Files.write(file.toPath(), photo(name.hashCode() & 0xffffff));
            paths.add(file.getPath());
        }
        // Hands the paths back under the "result" extra, as if the picker had returned, to the
        // activity that started it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
    }

    @Test
    public void uploadsAPickedIdPhotoAndRecordsItWithTheOtherSide() throws Exception {
        BackendServer.User user = loggedInUser("13800000021");
        server.files.put("upload/back.png", photo(0x336699));
        user.info.put("idcard_image_reverse", "upload/back.png");
        InfoActivity info = SubmittedDataTest.openFromSubmittedData(R.id.activity_info_ziliao_shangchuan, InfoActivity.class);
        ImageView back = info.findViewById(R.id.activity_upload_iamge2);
        // The placeholder is kept so the wait ends when the stored back photo, loaded from the
        // server, replaces it.
        Drawable placeholder = back.getDrawable();
        waitFor(() -> back.getDrawable() != placeholder);

        pick(info, UserTabTest.click(info, R.id.activity_upload_iamge1), "front.png");
        // The front field appears only after both the upload and the save of the path have
        // finished.
        waitFor(() -> user.info.has("idcard_image"));
        String front = user.info.getString("idcard_image");
        assertTrue(server.files.containsKey(front));
        // Uploading the front leaves the other side's stored field as it was.
        assertEquals("upload/back.png", user.info.getString("idcard_image_reverse"));
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // What was stored is the compressed JPEG, not the picked PNG.
        assertEquals(0xd8, server.files.get(front)[1] & 0xff);
    }

    @Test
    public void anUploadStillPendingWhenAnotherSlotIsTappedLandsInItsOwnSlot() throws Exception {
        BackendServer.User user = loggedInUser("13800018103");
        InfoActivity info = SubmittedDataTest.openFromSubmittedData(R.id.activity_info_ziliao_shangchuan, InfoActivity.class);
        Intent picker = UserTabTest.click(info, R.id.activity_upload_iamge1);
        // Idling before the pick lets the click's work finish before the result arrives.
        shadowOf(Looper.getMainLooper()).idle();
        pick(info, picker, "front2.png");
        // Slot two is tapped while the front photo is still uploading; the upload must still be
        // filed under the front field, and slot two stays empty.
        info.findViewById(R.id.activity_upload_iamge2).performClick();
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user.info.has("idcard_image"));
        assertFalse(user.info.has("idcard_image_reverse"));
    }

    @Test
    public void aFailedUploadAndAFailedSaveAreReported() throws Exception {
        loggedInUser("13800018105");
        InfoActivity info = SubmittedDataTest.openFromSubmittedData(R.id.activity_info_ziliao_shangchuan, InfoActivity.class);
        // With uploadimage down the upload fails; once it is back and updateuserinfo is down, the
        // upload works and only saving the path fails.
        server.down.add("uploadimage");
        pick(info, UserTabTest.click(info, R.id.activity_upload_iamge1), "front3.png");
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        server.down.remove("uploadimage");
        server.down.add("updateuserinfo");
        pick(info, UserTabTest.click(info, R.id.activity_upload_iamge2), "back3.png");
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theTitleSaveNamesTheFirstMissingPhoto() throws Exception {
        loggedInUser("13800018102");
        InfoActivity info = SubmittedDataTest.openFromSubmittedData(R.id.activity_info_ziliao_shangchuan, InfoActivity.class);
        // The title save is shown; with no photo stored, tapping it names the first missing photo
        // in a toast and leaves the screen open.
        assertEquals(View.VISIBLE, info.findViewById(R.id.top_title_right).getVisibility());
        UserTabTest.click(info, R.id.top_title_right);
        assertEquals("请上传驾驶证副页", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
    }
}
