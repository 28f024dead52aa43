/*
 * Walks from the user tab's about entry to the about-us screen and its two sub-pages, checking
 * each title, and checks that the top-left back control finishes the screen it is on.
 * UserTabTest.click returns the Intent a click started, and that Intent builds the next activity,
 * so each screen is reached through the control a user would tap.
 */
package cn.bridarex.android.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.android.modules.about.AbountUsActivity;
import cn.bridarex.android.modules.about.ActivitityAbount;
import cn.bridarex.android.modules.about.ActivitityKaixin;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutTest extends AppTestBase {
    @Test
    public void theUserTabOpensAboutUsAndItsTwoPages() {
        AbountUsActivity about = Robolectric.buildActivity(AbountUsActivity.class,
                UserTabTest.click(UserTabTest.userTab(), R.id.fragment_abount_us_re)).setup().get();
        assertEquals("关于我们", SubmittedDataTest.text(about, R.id.top_title));

        ActivitityAbount us = Robolectric.buildActivity(ActivitityAbount.class,
                UserTabTest.click(about, R.id.fragment_abount_us)).setup().get();
        assertEquals("关于我们", SubmittedDataTest.text(us, R.id.top_title));
        UserTabTest.click(us, R.id.top_left);
        assertTrue(us.isFinishing());

        ActivitityKaixin kaixin = Robolectric.buildActivity(ActivitityKaixin.class,
                UserTabTest.click(about, R.id.fragment_abount_kaixin)).setup().get();
        assertEquals("关于开心", SubmittedDataTest.text(kaixin, R.id.top_title));
        // The kaixin page is left open; back is tapped on the about screen itself, which finishes
        // it too.
        UserTabTest.click(about, R.id.top_left);
        assertTrue(about.isFinishing());
    }
}
