/*
 * Robolectric tests for the chat screen, the conversation tab and the main screen's unread badge,
 * all built on the TUIKit session, which lives in static state. Each test logs a user in with
 * TUIKit.login and opens ChatActivity with a one-to-one ChatInfo extra. It sends by typing into
 * the input and tapping send, then logs in as another user to check what that side sees. Rows are
 * read back through the HomeTestSupport helpers texts and row, and unread totals through
 * ConversationManagerKit. resetChat runs first because that session carries over between tests.
 */
package com.caltelix.home.chat;

import static com.caltelix.home.HomeTestSupport.host;
import static com.caltelix.home.HomeTestSupport.row;
import static com.caltelix.home.HomeTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltelix.binddate.MainActivity;
import com.caltelix.binddate.TestSupport;
import com.caltelix.home.R;
import com.google.android.material.tabs.TabLayout;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

/** The chat screen and the conversation tab, on the TUIKit stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * TUIKit keeps logins, messages and unread counts in static state shared across tests in the
     * same JVM, so each test starts from an empty session or earlier messages would show up in its
     * lists and totals.
     */
    @Before
    public void resetChat() {
        TUIKit.reset();
    }

    /**
     * The id decides which conversation a message belongs to, and the nickname only sets the chat
     * title. The type is always C2C, a one-to-one chat.
     */
    static ChatInfo member(String id, String nickname) {
        ChatInfo info = new ChatInfo();
        info.setId(id);
        info.setChatName(nickname);
        info.setType(TIMConversationType.C2C);
        return info;
    }

    /**
     * The ChatInfo travels under the "chatInfo" extra, the same key the conversation tab puts on
     * the intent it starts. setup() drives the activity through resume, so its views and message
     * list exist when this returns.
     */
    static ChatActivity openChat(ChatInfo info) {
        Intent intent = new Intent().putExtra("chatInfo", info);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** Types the text and taps send, as the user does. */
    static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_input)).setText(text);
        // Send reads whatever the input holds. The first test shows that sending clears the field
        // and that whitespace-only input adds no message.
        chat.findViewById(R.id.tv_send).performClick();
    }

    @Test
    public void chatScreenIsTitledWithTheNicknameSendsAndGoesBack() {
        TUIKit.login("1", "sig-1", null);
        ChatActivity chat = openChat(member("2", "李娜"));
        CommonTitleBar titleBar = chat.findViewById(R.id.title_bar);
        assertEquals("李娜", titleBar.getCenterTextView().getText().toString());

        // The message is accepted and the field empties. The blank send that follows must not add
        // a row, so the list still holds exactly one message.
        send(chat, "你好，周末有空吗？");
        assertEquals("", ((EditText) chat.findViewById(R.id.et_input)).getText().toString());
        send(chat, "   ");
        RecyclerView list = chat.findViewById(R.id.rlv_message);
        assertEquals(Arrays.asList("你好，周末有空吗？"), texts(list, R.id.tv_msg));

        // logged out of chat, nothing is sent
        TUIKit.logout();
        // With no chat login the send is refused with a toast, and the list keeps its single row.
        send(chat, "还在吗");
        TestSupport.waitForToast("聊天未登录，请重新登录");
        assertEquals(1, texts(list, R.id.tv_msg).size());

        // Child 0 of the CommonTitleBar acts as its back control, and tapping it finishes the
        // activity.
        titleBar.getChildAt(0).performClick();
        assertTrue(chat.isFinishing());

        // the peer, logged in on this device, sees it in the same conversation
        TUIKit.login("2", "sig-2", null);
        // Logged in as user 2 and chatting with user 1, the message user 1 sent appears. Both
        // sides therefore resolve to one conversation, whatever nickname each side passes.
        assertEquals(Arrays.asList("你好，周末有空吗？"), texts(openChat(member("1", "张伟")).findViewById(R.id.rlv_message), R.id.tv_msg));
    }

    @Test
    public void conversationTabListsConversationsAndARowOpensItsChat() {
        TUIKit.login("1", "sig-1", null);
        send(openChat(member("2", "李娜")), "在吗");
        // The fragment must have its view once host() returns, because its list is read right
        // away.
        ConversationFragment tab = host(new ConversationFragment());
        RecyclerView list = tab.getView().findViewById(R.id.rlv_list);
        assertEquals(Arrays.asList("李娜"), texts(list, R.id.tv_title));
        assertEquals(Arrays.asList("在吗"), texts(list, R.id.tv_last));

        // a newer message moves its conversation to the top while the tab is shown
        send(openChat(member("3", "王芳")), "你好");
        // The tab stays attached while user 3 is messaged, and the list reorders in place so the
        // newest conversation comes first.
        assertEquals(Arrays.asList("王芳", "李娜"), texts(list, R.id.tv_title));

        row(list, R.id.tv_title, "李娜").performClick();
        // The row click's intent must target ChatActivity and carry the peer's id and name back as
        // a Serializable ChatInfo.
        Intent intent = TestSupport.nextStarted();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ChatInfo info = (ChatInfo) intent.getSerializableExtra("chatInfo");
        assertEquals("2", info.getId());
        assertEquals("李娜", info.getChatName());
    }

    @Test
    public void unreadCountsShowOnTheRowsAndFallWhenTheChatIsOpened() {
        // Users 2 and 3 message user 1 before user 1 logs in: 100 messages from user 2 and then 1
        // from user 3, which makes 101 unread.
        TUIKit.login("2", "sig-2", null);
        ChatActivity fromLina = openChat(member("1", "张伟"));
        for (int i = 1; i <= 100; i++) {
            send(fromLina, "消息" + i);
        }
        TUIKit.login("3", "sig-3", null);
        send(openChat(member("1", "张伟")), "你好");

        TUIKit.login("1", "sig-1", null);
        ConversationFragment tab = host(new ConversationFragment());
        RecyclerView list = tab.getView().findViewById(R.id.rlv_list);
        // on this side the peers have not been named yet: their ids stand for them
        assertEquals(Arrays.asList("3", "2"), texts(list, R.id.tv_title));
        // User 3 wrote last, so that row is on top and shows 1. User 2's 100 unread are capped in
        // the row as "99+", while the total keeps the exact 101.
        assertEquals(Arrays.asList("1", "99+"), texts(list, R.id.tv_unread));
        assertEquals(101, ConversationManagerKit.getInstance().getUnreadTotal());

        // Opening the chat with user 2 reads its 100 messages. Its row badge hides and the total
        // drops from 101 to 1, leaving only user 3's message. The row is found by its last message
        // rather than by its title.
        openChat(member("2", "李娜"));
        TextView linaUnread = row(list, R.id.tv_last, "消息100").findViewById(R.id.tv_unread);
        assertEquals(View.GONE, linaUnread.getVisibility());
        assertEquals(1, ConversationManagerKit.getInstance().getUnreadTotal());
    }

    @Test
    public void mainScreenBadgeShowsTheUnreadCountAndFallsWhenTheConversationIsOpened() {
        TUIKit.login("2", "sig-2", null);
        ChatActivity fromLina = openChat(member("1", "张伟"));
        for (int i = 1; i <= 100; i++) {
            send(fromLina, "消息" + i);
        }
        // MainActivity needs the app login from TestSupport.loginAs as well as the chat login.
        TestSupport.loginAs("13800000001", "123456");
        TUIKit.login("1", "sig-1", null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TabLayout tabs = main.findViewById(com.caltelix.binddate.R.id.tabLayout);
        // Tab 1's custom view carries the unread badge, and 100 unread show as "99+".
        TextView badge = tabs.getTabAt(1).getCustomView().findViewById(com.caltelix.binddate.R.id.unread_msg_number);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("99+", badge.getText().toString());

        // the conversation tab, its row, the chat: read, the badge goes
        tabs.getTabAt(1).select();
        // settle lets the tab switch add the ConversationFragment before the fragment manager is
        // searched.
        TestSupport.settle();
        ConversationFragment conversations = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationFragment) conversations = (ConversationFragment) f;
        }
        RecyclerView list = conversations.getView().findViewById(R.id.rlv_list);
        // Opening the chat through the tab's row reads all 100 messages, so the badge hides.
        row(list, R.id.tv_last, "消息100").performClick();
        TestSupport.openNext(ChatActivity.class);
        assertEquals(View.GONE, badge.getVisibility());

        // a closed main screen hears no more counts
        controller.destroy();
        TUIKit.login("2", "sig-2", null);
        send(openChat(member("1", "张伟")), "再见");
        TUIKit.login("1", "sig-1", null);
        assertEquals(1, ConversationManagerKit.getInstance().getUnreadTotal());
        assertEquals(View.GONE, badge.getVisibility());
    }
}
