// Stand-in for Tencent TUIKit (not served): only the members this app calls.
package com.tencent.qcloud.tim.uikit;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

/**
 * Entry point of the in-process chat service. All chat state is static and in memory, so users who
 * log in one after another on this device see each other's messages.
 * Not thread-safe: call everything from the main thread. Callbacks, listeners and watchers are
 * called synchronously on the calling thread before the method returns.
 */
public final class TUIKit {

    public static final String MODULE = "TUIKit";
    /** errCode passed to onError when userId or userSig is empty. */
    public static final int ERR_INVALID_PARAMETERS = -1;

    private static String loginUser;

    private TUIKit() {
    }

    /**
     * Checks that userId and userSig are non-empty (else cb.onError(MODULE, ERR_INVALID_PARAMETERS, msg)),
     * then makes userId the current user (replacing any previous one), tells the conversation
     * listeners and unread watchers, and calls cb.onSuccess(null). The signature is not verified.
     */
    public static void login(String userId, String userSig, IUIKitCallBack cb) {
        if (userId == null || userId.isEmpty()) {
            if (cb != null) cb.onError(MODULE, ERR_INVALID_PARAMETERS, "userId is empty");
            return;
        }
        if (userSig == null || userSig.isEmpty()) {
            if (cb != null) cb.onError(MODULE, ERR_INVALID_PARAMETERS, "userSig is empty");
            return;
        }
        loginUser = userId;
        ConversationManagerKit.getInstance().notifyChanged();
        if (cb != null) cb.onSuccess(null);
    }

    /** Clears the current user; messages stay for the next login. Listeners and watchers are told. */
    public static void logout() {
        loginUser = null;
        ConversationManagerKit.getInstance().notifyChanged();
    }

    /** The logged-in user id, or null. */
    public static String getLoginUser() {
        return loginUser;
    }

    /** For tests: logs out and drops all messages, conversations, listeners and watchers. */
    public static void reset() {
        loginUser = null;
        ChatManagerKit.reset();
        ConversationManagerKit.reset();
    }
}
