// Stand-in for the EasyHttp network module (not served): only the members this app calls.
package bq.lm.com.network.callback;

import bq.lm.com.network.exception.ApiException;

/**
 * Result of a request, all on the main thread: onStart, then onSuccess or onError, then
 * onCompleted. T (from the subclass's generic superclass) is the type the envelope's data is parsed
 * into; for T = String the raw response body is delivered.
 */
public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
