// Plain stand-in for the vendor push token manager: there is no push service here, so there is no
// token to hand to the chat service. Nothing in the app reaches it.
package com.caltelix.home.thirdpush;

public final class ThirdPushTokenMgr {
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setPushTokenToTIM() {
    }
}
