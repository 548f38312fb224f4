// Stand-in for Tencent TUIKit (not served): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each user's conversations (peer, title, last message, unread count), newest first, and the
 * listeners told about changes. Static, in memory. Main thread only; listeners and watchers are
 * called synchronously, after every change of the chat state (login, logout, send, markRead),
 * even when the value they see did not change.
 */
public class ConversationManagerKit {

    /** Gets the logged-in user's total unread count (0 when logged out). */
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    /** Told that the logged-in user's conversation list may have changed; call getConversationList() again. */
    public interface ConversationListener {
        void onConversationChanged();
    }

    private static final class Conv {
        final String peer;
        String title;
        MessageInfo last;
        int unread;

        Conv(String peer) {
            this.peer = peer;
            this.title = peer;
        }
    }

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    /** user id -> that user's conversations, most recent first. */
    private static final Map<String, List<Conv>> CONVERSATIONS = new HashMap<>();
    private static final List<MessageUnreadWatcher> WATCHERS = new ArrayList<>();
    private static final List<ConversationListener> LISTENERS = new ArrayList<>();

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Adds the watcher and calls it at once with the current total. */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!WATCHERS.contains(watcher)) WATCHERS.add(watcher);
        watcher.updateUnread(getUnreadTotal());
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        WATCHERS.remove(watcher);
    }

    public void addConversationListener(ConversationListener listener) {
        if (!LISTENERS.contains(listener)) LISTENERS.add(listener);
    }

    public void removeConversationListener(ConversationListener listener) {
        LISTENERS.remove(listener);
    }

    /** The logged-in user's conversations, most recent message first (empty when logged out). */
    public List<ConversationInfo> getConversationList() {
        List<ConversationInfo> list = new ArrayList<>();
        for (Conv c : convs(TUIKit.getLoginUser())) {
            list.add(new ConversationInfo(c.peer, c.title, c.last, c.unread));
        }
        return list;
    }

    /** Sum of the logged-in user's unread counts. */
    public int getUnreadTotal() {
        int total = 0;
        for (Conv c : convs(TUIKit.getLoginUser())) total += c.unread;
        return total;
    }

    /** Marks the logged-in user's conversation with peerId read; notifies if its count was above 0. */
    public void markRead(String peerId) {
        for (Conv c : convs(TUIKit.getLoginUser())) {
            if (c.peer.equals(peerId) && c.unread > 0) {
                c.unread = 0;
                notifyChanged();
                return;
            }
        }
    }

    /**
     * Called by ChatManagerKit for each sent message: moves the conversation to the top on both
     * sides, names the sender's side peerName (if non-empty), adds 1 unread on the receiver's side.
     * Then notifies.
     */
    public void onMessageSent(MessageInfo msg, String peerName) {
        Conv mine = touch(msg.getFromUser(), msg.getToUser(), msg);
        if (peerName != null && !peerName.isEmpty()) mine.title = peerName;
        if (!msg.getToUser().equals(msg.getFromUser())) {
            touch(msg.getToUser(), msg.getFromUser(), msg).unread++;
        }
        notifyChanged();
    }

    /** Tells the conversation listeners and the unread watchers. */
    public void notifyChanged() {
        for (ConversationListener l : new ArrayList<>(LISTENERS)) l.onConversationChanged();
        int total = getUnreadTotal();
        for (MessageUnreadWatcher w : new ArrayList<>(WATCHERS)) w.updateUnread(total);
    }

    /** For tests (TUIKit.reset() calls it): drops all conversations, listeners and watchers. */
    public static void reset() {
        CONVERSATIONS.clear();
        WATCHERS.clear();
        LISTENERS.clear();
    }

    private static Conv touch(String user, String peer, MessageInfo msg) {
        List<Conv> list = CONVERSATIONS.get(user);
        if (list == null) {
            list = new ArrayList<>();
            CONVERSATIONS.put(user, list);
        }
        Conv found = null;
        for (Conv c : list) {
            if (c.peer.equals(peer)) found = c;
        }
        if (found == null) {
            found = new Conv(peer);
        } else {
            list.remove(found);
        }
        found.last = msg;
        list.add(0, found);
        return found;
    }

    private static List<Conv> convs(String user) {
        List<Conv> list = user == null ? null : CONVERSATIONS.get(user);
        return list == null ? new ArrayList<Conv>() : list;
    }
}
