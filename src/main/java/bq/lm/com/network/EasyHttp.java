// Stand-in for the EasyHttp network module (not served): only the members this app calls.
package bq.lm.com.network;

import java.util.concurrent.TimeUnit;

import bq.lm.com.network.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Entry point of the small HTTP client. The Application calls {@link #init(String)} once with the
 * server's base URL; requests then name only a path such as "/api/login/index".
 */
public final class EasyHttp {
    private static final long TIMEOUT_SECONDS = 15;
    private static volatile String baseUrl = "";
    private static OkHttpClient client;

    private EasyHttp() {
    }

    public static void init(String baseUrl) {
        EasyHttp.baseUrl = baseUrl == null ? "" : baseUrl;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** A full http(s) URL is used as is; a path is joined to the base URL with exactly one slash. */
    public static String buildUrl(String url) {
        if (url == null) {
            url = "";
        }
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return url;
        }
        String base = baseUrl;
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.isEmpty() && !base.endsWith("/") && !url.isEmpty() && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base + url;
    }
}
