// Stand-in for the EasyHttp network module (not served): only the members this app calls.
package bq.lm.com.network.callback;

import bq.lm.com.network.exception.ApiException;

/** A CallBack whose onStart, onCompleted and onError do nothing; only onSuccess is left. */
public abstract class SimpleCallBack<T> extends CallBack<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(ApiException e) {
    }
}
