// Stand-in for Tencent TUIKit (not served): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The messages between each pair of users, for the chat screen. Static, in memory. Main thread
 * only; listeners are called synchronously.
 */
public class ChatManagerKit {

    /** Told about every message sent; the screen keeps the ones of its own conversation. */
    public interface MessageListener {
        void onNewMessage(MessageInfo msg);
    }

    private static final ChatManagerKit INSTANCE = new ChatManagerKit();
    /** pair key -> messages, oldest first. */
    private static final Map<String, List<MessageInfo>> MESSAGES = new HashMap<>();
    private static final List<MessageListener> LISTENERS = new ArrayList<>();

    private ChatManagerKit() {
    }

    public static ChatManagerKit getInstance() {
        return INSTANCE;
    }

    public void addMessageListener(MessageListener listener) {
        if (!LISTENERS.contains(listener)) LISTENERS.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        LISTENERS.remove(listener);
    }

    /**
     * Sends text from the logged-in user to chatInfo's id and returns the message. The peer gets it
     * as unread; chatInfo's name becomes the conversation title on the sender's side. Then the
     * conversation listeners, unread watchers and message listeners are told, in that order.
     *
     * @throws IllegalStateException    when nobody is logged in
     * @throws IllegalArgumentException when the peer id or the text is empty
     */
    public MessageInfo sendTextMessage(ChatInfo chatInfo, String text) {
        String me = TUIKit.getLoginUser();
        if (me == null) throw new IllegalStateException("not logged in");
        String peer = chatInfo == null ? null : chatInfo.getId();
        if (peer == null || peer.isEmpty()) throw new IllegalArgumentException("no peer id");
        if (text == null || text.isEmpty()) throw new IllegalArgumentException("empty text");
        MessageInfo msg = new MessageInfo(me, peer, text, System.currentTimeMillis());
        String key = key(me, peer);
        List<MessageInfo> list = MESSAGES.get(key);
        if (list == null) {
            list = new ArrayList<>();
            MESSAGES.put(key, list);
        }
        list.add(msg);
        ConversationManagerKit.getInstance().onMessageSent(msg, chatInfo.getChatName());
        for (MessageListener l : new ArrayList<>(LISTENERS)) l.onNewMessage(msg);
        return msg;
    }

    /** Messages between the logged-in user and peerId, oldest first (empty when logged out). */
    public List<MessageInfo> getMessages(String peerId) {
        String me = TUIKit.getLoginUser();
        List<MessageInfo> list = me == null || peerId == null ? null : MESSAGES.get(key(me, peerId));
        return list == null ? new ArrayList<MessageInfo>() : new ArrayList<>(list);
    }

    /** For tests (TUIKit.reset() calls it): drops all messages and listeners. */
    public static void reset() {
        MESSAGES.clear();
        LISTENERS.clear();
    }

    private static String key(String a, String b) {
        return a.compareTo(b) <= 0 ? a + '\n' + b : b + '\n' + a;
    }
}
