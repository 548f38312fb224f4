// Stand-in for the EasyHttp network module (not served): only the members this app calls.
package bq.lm.com.network.exception;

/**
 * A failed request. The code is the HTTP status (not 2xx), the envelope's "code" (not 200), or one
 * of the negative codes below for failures on this side.
 */
public class ApiException extends Exception {
    /** Connection or I/O failure (no response). */
    public static final int ERROR_NETWORK = -1;
    /** The response could not be read or parsed into the callback's type. */
    public static final int ERROR_PARSE = -2;
    /** The request could not be built (bad URL, bad header value). */
    public static final int ERROR_REQUEST = -3;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, Throwable cause) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
