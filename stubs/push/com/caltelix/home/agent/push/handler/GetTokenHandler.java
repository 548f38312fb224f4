// Plain stand-in for the Huawei push agent's token callback.
package com.caltelix.home.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
