// Stand-in for Tencent TUIKit (not served): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.qcloud.tim.uikit.TUIKit;

/** One text message, immutable. The same object is seen by both users of the conversation. */
public class MessageInfo {

    private final String fromUser;
    private final String toUser;
    private final String text;
    private final long msgTime;

    public MessageInfo(String fromUser, String toUser, String text, long msgTime) {
        this.fromUser = fromUser;
        this.toUser = toUser;
        this.text = text;
        this.msgTime = msgTime;
    }

    /** Sender's user id. */
    public String getFromUser() {
        return fromUser;
    }

    /** Receiver's user id. */
    public String getToUser() {
        return toUser;
    }

    public String getText() {
        return text;
    }

    /** Send time, System.currentTimeMillis(). */
    public long getMsgTime() {
        return msgTime;
    }

    /** True when the logged-in user sent it. */
    public boolean isSelf() {
        return fromUser.equals(TUIKit.getLoginUser());
    }

    /** The other user of this message's conversation, seen from userId. */
    public String getPeer(String userId) {
        return fromUser.equals(userId) ? toUser : fromUser;
    }
}
