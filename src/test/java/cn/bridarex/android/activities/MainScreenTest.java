/*
 * Drives the main screen as launched with location allowed. The served version decides whether an
 * update dialog appears and whether it can be closed. The top bar starts location and opens the
 * city picker and search, and an unread message changes the badge. The static server's version and
 * Config.locationcity are shared with other tests, so restore puts both back after each test.
 */
package cn.bridarex.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.modules.searchcar.SearchcarActivity;
import cn.bridarex.server.BackendServer;

import com.zaaach.citypicker.CityPickerActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class MainScreenTest extends AppTestBase {
    /** The main screen as the launcher opens it, location allowed (so no permission prompt is started). */
    public static MainActivity launch() {
        // BuyFragmentTest and HomeFragmentTest also launch through here, so granting the
        // permission before setup covers them too.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Idles so ButterKnife re-enables clicks for the next test, and puts the shared state back. */
    @After
    public void restore() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        server.version.put("version", "1.0.0").put("type", 0);
        Config.locationcity = "正在定位...";
    }

    @Test
    public void newerVersionShowsAClosableUpdateThatDownloads() throws Exception {
        // 1.0.1 is newer only in its last part; type 1 is an update the user may close.
        server.version.put("version", "1.0.1").put("version_info", "修复已知问题").put("type", 1);
        MainActivity activity = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.update_version_content)).getText().toString());

        dialog.findViewById(R.id.update_version_title_queding).performClick();
        // Confirming enqueues a download; the first request recorded by the shadow DownloadManager
        // must fetch the served url.
        DownloadManager.Request request = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        assertEquals(server.version.getString("url"), shadowOf(request).getUri().toString());
        dialog.findViewById(R.id.update_version_title_quxiao).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void olderVersionShowsNothingAndAForcedUpdateCannotBeClosed() throws Exception {
        server.version.put("version", "1.0.0").put("type", 2);
        launch();
        // With no dialog to wait for, the updateVersionSuccessed log entry is the sign the version
        // reply was handled before the test asserts that nothing was shown.
        waitFor(() -> !ShadowLog.getLogsForTag("updateVersionSuccessed").isEmpty());
        assertNull(ShadowDialog.getLatestDialog());

        // 1.1.0 keeps type 2 from above, so this newer version is forced and cancel leaves the
        // dialog open.
        server.version.put("version", "1.1.0");
        launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.update_version_title_quxiao).performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void locationStartsAndThePickedCityShowsAndGoesToConfig() {
        MainActivity activity = launch();
        // The first service started on launch is the AMap location service.
        assertEquals("com.amap.api.location.APSService",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        activity.findViewById(R.id.activty_main_top_left).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityPickerActivity.class.getName(), pick.getComponent().getClassName());
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        // The city list is found by position: it is the last child of the picker layout's root
        // view.
        ViewGroup page = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView cities = (ListView) page.getChildAt(page.getChildCount() - 1);
        cities.performItemClick(cities.getChildAt(4), 4, 4);
        // Hands the picker's result back to the main activity as the framework would on return.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The bar shows the picked city's full name, while Config keeps it without the trailing 市.
        assertEquals("杭州市", ((TextView) activity.findViewById(R.id.activty_main_top_left)).getText().toString());
        assertEquals("杭州", Config.locationcity);
    }

    @Test
    public void unreadMessageLightsTheBadge() throws Exception {
        BackendServer.User user = loggedInUser("13900030001");
        server.messages.send(user.uid, "您的申请已受理");
        MainActivity activity = launch();
        // The badge is checked by the drawable resource its background was created from.
        waitFor(() -> shadowOf(activity.findViewById(R.id.activty_main_top_right).getBackground()).getCreatedFromResId()
                == R.drawable.fragment_user_has_xiaoxi);
    }

    @Test
    public void searchOpensFromTheTopBarAndCancelClosesIt() {
        MainActivity activity = launch();
        activity.findViewById(R.id.activty_main_top_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchcarActivity.class.getName(), search.getComponent().getClassName());
        SearchcarActivity screen = Robolectric.buildActivity(SearchcarActivity.class, search).setup().get();
        screen.findViewById(R.id.activty_search_quxiao).performClick();
        assertTrue(screen.isFinishing());
    }
}
