// Plain stand-in for the Huawei push agent (HMS is a device service, not available here): it
// answers every call with NOT_AVAILABLE. Nothing in the app reaches it.
package com.caltelix.home.agent;

import android.app.Activity;

import com.caltelix.home.agent.common.handler.ConnectHandler;
import com.caltelix.home.agent.push.handler.GetTokenHandler;

public final class HMSAgent {
    public static final int NOT_AVAILABLE = -1;

    public static void connect(Activity activity, ConnectHandler handler) {
        handler.onConnect(NOT_AVAILABLE);
    }

    public static final class Push {
        public static void getToken(GetTokenHandler handler) {
            handler.onResult(NOT_AVAILABLE);
        }
    }
}
