// Plain stand-in for the Huawei push agent's connect callback.
package com.caltelix.home.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
