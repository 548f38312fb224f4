// Stand-in for the EasyHttp network module (not served): only the members this app calls.
package bq.lm.com.network.callback;

/** Upload progress of a file part; called on the thread that sends the request. */
public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
