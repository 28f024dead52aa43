/*
 * Launches the main screen through the package's launcher intent. It checks that home fills its
 * two car lists from the backend, that the bottom tabs add and show their fragments, that a newer
 * served version opens the update dialog, and that back must be pressed twice to leave.
 */
package cn.bridarex.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.android.modules.buy.BuyFragment;
import cn.bridarex.android.modules.home.HomeFragment;
import cn.bridarex.android.modules.user.mvp.UserFragment;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {
    private MainActivity launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails if the manifest's launcher entry points anywhere but MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void startsOnHomeWithTheServedCarsAndSwitchesTabs() throws Exception {
        MainActivity activity = launch();
        AdapterView<?> hot = activity.findViewById(R.id.fragment_home_hot_car);
        AdapterView<?> grid = activity.findViewById(R.id.fragment_home_hot_car_list);
        waitFor(() -> hot.getAdapter() != null && grid.getAdapter() != null);
        assertEquals(3, hot.getAdapter().getCount());
        assertEquals(server.catalogue.cars.size(), grid.getAdapter().getCount());

        activity.findViewById(R.id.main_tab_buy_car).performClick();
        // Fragments are added on first selection, so a count of 2 shows the buy fragment arrived;
        // home is only hidden, not removed.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        assertTrue(fragment(activity, BuyFragment.class).isVisible());
        assertTrue(fragment(activity, HomeFragment.class).isHidden());

        activity.findViewById(R.id.main_tab_user).performClick();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 3);
        assertTrue(fragment(activity, UserFragment.class).isVisible());
        // The top bar is hidden while the user tab is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.main_top).getVisibility());
    }

    @Test
    public void aNewerVersionWithFewerPartsShowsTheUpdate() throws Exception {
        // Version 2.0 has two parts against the three of 1.0.0 and must still compare as newer.
        // The finally block restores 1.0.0 because the static server is shared with later tests.
        server.version.put("version", "2.0").put("version_info", "新版本").put("type", 1);
        try {
            launch();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            assertEquals("新版本", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update_version_content)).getText().toString());
        } finally {
            server.version.put("version", "1.0.0").put("type", 0);
        }
    }

    @Test
    public void backOnceWarnsAndBackTwiceExits() throws Exception {
        MainActivity activity = launch();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.back_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything so that only checkExit refuses, turning the
        // System.exit of the second press into a SecurityException instead of stopping the test
        // JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onBackPressed();
            fail("the second back press did not exit");
        } catch (SecurityException expected) {
            // The message carries the exit status, so this proves exit code 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The previous manager is put back so other tests run without the stub.
            System.setSecurityManager(previous);
        }
        // The exception ends onBackPressed at the exit call, so finishing here shows finish() ran
        // before System.exit.
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns the first attached fragment of the given type, failing the test if there is none.
     */
    private static <T> T fragment(MainActivity activity, Class<T> type) {
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
