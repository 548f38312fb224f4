// Stand-in for Tencent TUIKit (not served): only the members this app calls.
package com.tencent.qcloud.tim.uikit.base;

/** Result of a TUIKit call such as {@link com.tencent.qcloud.tim.uikit.TUIKit#login}. */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
