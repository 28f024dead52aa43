/*
 * Drives the message screen end to end against the test backend. Messages the server sends light
 * the unread badge on the user tab, and the list shows them with unread marks. The read-all button
 * clears both the marks and the badge, and a freshly built screen confirms the server kept them
 * read. A second case covers a user with no messages, where the list screen and the read-all
 * button answer with toasts instead.
 */
package cn.bridarex.android.modules.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.android.activities.MainActivity;
import cn.bridarex.android.activities.MainScreenTest;
import cn.bridarex.android.modules.user.mvp.message.MessageActivity;
import cn.bridarex.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MessagesTest extends AppTestBase {
    @Test
    public void listsTheUsersMessagesAndMarksThemAllReadClearingTheBadge() throws Exception {
        BackendServer.User user = loggedInUser("13800000015");
        // Two messages give the list two rows, and the second one sent is expected at position 1,
        // so rows follow the order they were sent in.
        server.messages.send(user.uid, "您的订单已受理");
        server.messages.send(user.uid, "请提交资料");
        MainActivity main = UserTabTest.userTab();
        View badge = main.findViewById(R.id.activty_main_top_right);
        // The badge is judged by the drawable its background was created from, so this waits until
        // the tab has applied the unread state it fetched.
        waitFor(() -> UserTabTest.icon(badge) == R.drawable.fragment_user_has_xiaoxi);
        Intent started = UserTabTest.click(main, R.id.fragment_use_news);
        assertEquals(MessageActivity.class.getName(), started.getComponent().getClassName());

        // Building from the click's intent gives the screen whatever extras the user tab put into
        // it.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, started).setup().get();
        ListView list = messages.findViewById(R.id.activity_message_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("请提交资料", ((TextView) row.findViewById(R.id.activity_message_zhidaojia)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.activity_read_message).getVisibility());

        TextView readAll = messages.findViewById(R.id.top_title_right);
        assertEquals("全部已读", readAll.getText().toString());
        readAll.performClick();
        // Read-all must reach the main activity's badge too, so the wait is on the tab's badge
        // icon rather than on the list.
        waitFor(() -> UserTabTest.icon(badge) == R.drawable.icon_no_message);
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.activity_read_message).getVisibility());

        // The server keeps them read: opened again, the list shows no unread mark.
        ListView again = Robolectric.buildActivity(MessageActivity.class, started).setup().get().findViewById(R.id.activity_message_list);
        waitFor(() -> again.getAdapter() != null);
        assertEquals(View.GONE, again.getAdapter().getView(0, null, again).findViewById(R.id.activity_read_message).getVisibility());
    }

    @Test
    public void aUserWithNoMessagesIsToldSoAndTheHomeTickerKeepsItsSlogan() {
        // Nothing is sent to this user before the screens open.
        loggedInUser("13800000016");
        TextView ticker = MainScreenTest.launch().findViewById(R.id.fragment_home_text_view);
        waitFor(() -> ticker.getText().length() > 0);
        // With no messages the home ticker is expected to keep its fixed slogan text.
        assertEquals("【大卖车】打开大卖车，让买车更简单！", ticker.getText().toString());

        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor(() -> "您暂时还没有消息".equals(ShadowToast.getTextOfLatestToast()));
        // Read-all on an empty list answers with a different toast from the one shown when the
        // screen opened.
        messages.findViewById(R.id.top_title_right).performClick();
        assertEquals("没有消息可读", ShadowToast.getTextOfLatestToast());
    }
}
