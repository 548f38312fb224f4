// Stand-in for the EasyHttp network module (not served): only the members this app calls.
package bq.lm.com.network.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Request headers. A null value (e.g. no token before login) is left out. */
public class HttpHeaders {
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public HttpHeaders(String key, String value) {
        put(key, value);
    }

    public HttpHeaders put(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    public Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(headers);
    }
}
