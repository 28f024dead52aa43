/*
 * Covers the credit report grid, where each stored page is one cell and one more cell at the end
 * adds a page; tapping a page cell replaces that page. Pages are picked through IdPhotosTest.pick,
 * uploaded to the server, and recorded in numbered credit_investigation_image fields of the user's
 * info. The tests check the order of those fields, a pick still uploading when another cell is
 * tapped, and a failed save.
 */
package cn.bridarex.android.modules.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.android.modules.user.mvp.credit.CreditActivity;
import cn.bridarex.server.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CreditReportTest extends AppTestBase {
    /** The credit report screen of a user with one page stored, once its grid shows. */
    private static CreditActivity withOnePage(BackendServer.User user) throws Exception {
        // The stored page makes the grid open with one page cell plus the add cell, so its count
        // is 2.
        server.files.put("upload/page1.png", IdPhotosTest.photo(0x224466));
        user.info.put("credit_investigation_image1", "upload/page1.png");
        CreditActivity credit = SubmittedDataTest.openFromSubmittedData(R.id.activity_info_zhenxin_baogao, CreditActivity.class);
        // The grid gets its adapter only after the user's pages load, so callers must not read it
        // before this wait ends.
        waitFor(() -> ((GridView) credit.findViewById(R.id.activity_credit_item_list)).getAdapter() != null);
        return credit;
    }

    @Test
    public void addsAndReplacesCreditReportPagesInOrder() throws Exception {
        BackendServer.User user = loggedInUser("13800000022");
        CreditActivity credit = withOnePage(user);
        GridView grid = credit.findViewById(R.id.activity_credit_item_list);
        assertEquals(2, grid.getAdapter().getCount());

        // The last cell adds pages.
        grid.performItemClick(null, 1, 1);
        IdPhotosTest.pick(credit, shadowOf(credit).getNextStartedActivity(), "page2.png");
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Two pages plus the add cell make 3, and the first page's field is untouched.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("upload/page1.png", user.info.getString("credit_investigation_image1"));

        // A page replaces the one tapped.
        String page2 = user.info.getString("credit_investigation_image2");
        // Tapping position 0, a page cell, replaces that page rather than adding one.
        grid.performItemClick(null, 0, 0);
        IdPhotosTest.pick(credit, shadowOf(credit).getNextStartedActivity(), "page1b.png");
        // No toast tells replacement apart from adding, so the wait watches for the first field to
        // change; page two kept and no third field show it replaced in place.
        waitFor(() -> !user.info.optString("credit_investigation_image1").equals("upload/page1.png"));
        assertEquals(page2, user.info.getString("credit_investigation_image2"));
        assertEquals(false, user.info.has("credit_investigation_image3"));
        assertEquals(3, grid.getAdapter().getCount());
    }

    @Test
    public void aPageStillUploadingWhenACellIsTappedIsStillAdded() throws Exception {
        BackendServer.User user = loggedInUser("13800018104");
        CreditActivity credit = withOnePage(user);
        GridView grid = credit.findViewById(R.id.activity_credit_item_list);
        grid.performItemClick(null, 1, 1);
        IdPhotosTest.pick(credit, shadowOf(credit).getNextStartedActivity(), "page2b.png");
        // Page cell 0 is tapped while the added page is still uploading; the upload must still
        // land as a new page, not replace the tapped one.
        grid.performItemClick(null, 0, 0);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("upload/page1.png", user.info.getString("credit_investigation_image1"));
        assertEquals(true, user.info.has("credit_investigation_image2"));
    }

    @Test
    public void aFailedSaveOfTheAddedPageIsReported() throws Exception {
        loggedInUser("13800018106");
        // No page is stored here, so the grid holds only the add cell, at position 0.
        CreditActivity credit = SubmittedDataTest.openFromSubmittedData(R.id.activity_info_zhenxin_baogao, CreditActivity.class);
        GridView grid = credit.findViewById(R.id.activity_credit_item_list);
        waitFor(() -> grid.getAdapter() != null);
        // The endpoint is downed after the grid has loaded, so the upload itself can succeed and
        // only saving the new page field fails.
        server.down.add("newupdatecredit");
        grid.performItemClick(null, 0, 0);
        IdPhotosTest.pick(credit, shadowOf(credit).getNextStartedActivity(), "page1c.png");
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
