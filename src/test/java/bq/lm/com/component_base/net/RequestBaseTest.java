/*
 * Tests RequestBase.post against a local com.sun HttpServer. The server records the last request
 * body and token header, then replies with whatever JSON the test put in answer. startServer binds
 * a fresh port and points EasyHttp at it before each test, so every post reaches that handler.
 * await then pumps the Robolectric main looper until a callback fills its AtomicReference. The
 * three tests cover signing with envelope parsing, envelope errors passed to onError, and a String
 * callback receiving the whole body.
 */
package bq.lm.com.component_base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.network.EasyHttp;
import bq.lm.com.network.callback.SimpleCallBack;
import bq.lm.com.network.exception.ApiException;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestBaseTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read by the test thread after await, hence
     * AtomicReference rather than a plain field.
     */
    private final AtomicReference<String> body = new AtomicReference<>();
    private final AtomicReference<String> token = new AtomicReference<>();
    /**
     * Each test sets this before posting, because the handler reads it for every request it
     * answers.
     */
    private volatile String answer;

    /**
     * Target type of the list parse; its field names match the keys in the data array of the first
     * test's answer.
     */
    public static class Item {
        String name;
        int age;
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, read back from getAddress for the base URL; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Reading the whole stream keeps the body of the latest request, which the first test
            // parses to check the signed fields.
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            token.set(exchange.getRequestHeaders().getFirst("token"));
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the char count, since the error test's
            // message has multibyte characters; a length of 0 here would switch the exchange to
            // chunked mode.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Runs in @Before, so each test's requests go to its own server on a new port.
        EasyHttp.init("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void await(AtomicReference<?> result) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; each round runs queued main-looper
        // tasks because callbacks are delivered there, and the loop stops as soon as the reference
        // is set.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("callback reached", result.get());
    }

    @Test
    public void postSignsItsBodyAndParsesTheEnvelopeData() throws Exception {
        // The stored token must reach the server as the token header, which is checked at the end.
        BaseApplication.getModel().setAccess_token("t-1");
        answer = "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"name\":\"Ann\",\"age\":30}]}";
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", "13800000001");
        AtomicReference<List<Item>> got = new AtomicReference<>();
        RequestBase.post("/api/user/list", params, new BaseCallBack<List<Item>>() {
            @Override
            public void onSuccess(List<Item> items) {
                got.set(items);
            }
        });
        await(got);
        assertEquals("Ann", got.get().get(0).name);
        assertEquals(30, got.get().get(0).age);

        JsonObject sent = JsonParser.parseString(body.get()).getAsJsonObject();
        assertEquals("13800000001", sent.get("phone").getAsString());
        assertEquals("android", sent.get("appid").getAsString());
        assertEquals(8, sent.get("nonce").getAsString().length());
        // Rebuilds the expected sign: appid, nonce, timestamp, 1.0.0 and APPSECRET joined in that
        // order, MD5-hashed and printed as 32 lowercase hex digits; %032x keeps the leading zeros
        // that BigInteger would drop.
        String plain = "android" + sent.get("nonce").getAsString() + sent.get("timestamp").getAsLong() + "1.0.0" + RequestBase.APPSECRET;
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8))));
        assertEquals(md5, sent.get("sign").getAsString());
        assertEquals("t-1", token.get());
    }

    @Test
    public void envelopeErrorsReachOnErrorWithTheirCode() throws Exception {
        // The HTTP status stays 200, yet code 401 in the envelope must reach onError with that
        // code and the msg text.
        answer = "{\"code\":401,\"msg\":\"请先登录\",\"data\":null}";
        AtomicReference<ApiException> error = new AtomicReference<>();
        RequestBase.post("/api/user/getUserStatus", new HashMap<>(), new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(ApiException e) {
                error.set(e);
            }
        });
        await(error);
        assertEquals(401, error.get().getCode());
        assertEquals("请先登录", error.get().getMessage());
    }

    @Test
    public void aStringCallbackGetsTheRawBody() throws Exception {
        // The data field is a string, but a String callback receives the whole envelope, so only
        // its start is checked.
        answer = "{\"code\":200,\"msg\":\"ok\",\"data\":\"order=1&sign=x\"}";
        AtomicReference<String> got = new AtomicReference<>();
        RequestBase.post("/api/order/recharge", new HashMap<>(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                got.set(s);
            }
        });
        await(got);
        assertTrue(got.get().startsWith("{\"code\":200"));
    }
}
