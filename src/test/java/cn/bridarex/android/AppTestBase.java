/*
 * Shared setup for the Robolectric app tests: one backend server is started when the class loads
 * and kept in a static field for all subclasses, and each test begins logged out, with no endpoint
 * taken down and with ButterKnife clicks enabled. The helpers pump the main looper until an
 * asynchronous reply lands, or log a user in by writing the same preference keys the logout step
 * clears.
 */
package cn.bridarex.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.server.BackendServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: the backend replacement runs before any app class reads Config, and each
 * test starts logged out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final BackendServer server;

    static {
        try {
            server = BackendServer.start();
        } catch (Exception e) {
            // A static initializer cannot throw a checked exception, so a failed start is wrapped;
            // the class then fails to load and every test of every subclass errors.
            throw new ExceptionInInitializerError(e);
        }
    }

    @Before
    public void loggedOut() throws Exception {
        // Empties the down set of the backend that start() returns, so an endpoint a previous test
        // marked down does not fail this test's requests.
        BackendServer.start().down.clear();
        SPUtils.setValue("loginstatus", false);
        SPUtils.setValue("uid", "");
        SPUtils.setValue("username", "");
    }

    /**
     * ButterKnife's click debounce turns itself back on by a post to the main looper; a test that
     * ends before that post runs would leave every bound click of the next test ignored.
     */
    @Before
    public void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the instance argument is null.
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds (replies arrive on it), 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs anything posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user the backend knows, logged in on the device as the login screen leaves it. */
    protected static BackendServer.User loggedInUser(String phone) {
        // Reuses a user already added for this phone, so repeated calls don't add a duplicate.
        BackendServer.User user = server.usersByPhone.containsKey(phone) ? server.usersByPhone.get(phone) : server.addUser(phone, "secret123");
        SPUtils.setValue("loginstatus", true);
        SPUtils.setValue("uid", user.uid);
        SPUtils.setValue("username", phone);
        return user;
    }
}
