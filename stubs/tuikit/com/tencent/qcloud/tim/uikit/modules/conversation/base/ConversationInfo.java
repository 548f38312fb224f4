// Stand-in for Tencent TUIKit (not served): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/** Snapshot of one row of the logged-in user's conversation list. */
public class ConversationInfo {

    private final String id;
    private final String title;
    private final MessageInfo lastMessage;
    private final int unRead;

    public ConversationInfo(String id, String title, MessageInfo lastMessage, int unRead) {
        this.id = id;
        this.title = title;
        this.lastMessage = lastMessage;
        this.unRead = unRead;
    }

    /** The peer's user id (what ChatInfo.setId takes). */
    public String getId() {
        return id;
    }

    /** The peer's name as last given by a ChatInfo on this side, else the peer's id. */
    public String getTitle() {
        return title;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessage.getMsgTime();
    }

    public int getUnRead() {
        return unRead;
    }
}
