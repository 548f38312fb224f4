// Stand-in for the EasyHttp network module (not served): only the members this app calls.
package bq.lm.com.network.request;

import android.os.Handler;
import android.os.Looper;

import bq.lm.com.network.EasyHttp;
import bq.lm.com.network.callback.CallBack;
import bq.lm.com.network.callback.ProgressResponseCallBack;
import bq.lm.com.network.exception.ApiException;
import bq.lm.com.network.model.HttpHeaders;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A POST request: a JSON body (upJson), a form (params only) or multipart/form-data (any file).
 * The response envelope is {"code": int, "msg": String, "data": ...}; code 200 is success.
 */
public class PostRequest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final int SUCCESS_CODE = 200;
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    /**
     * Keeps insertion order. A header added again under the same name replaces the earlier value,
     * and buildRequest sets each one with header(), giving one value per name.
     */
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    /**
     * Text parameters in insertion order. A repeated key keeps its first position but takes the
     * last value. Where they go depends on the body type chosen in buildRequest.
     */
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private final List<FilePart> files = new ArrayList<>();
    private String json;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest headers(HttpHeaders httpHeaders) {
        if (httpHeaders != null) {
            headers.putAll(httpHeaders.getHeaders());
        }
        return this;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public PostRequest params(String key, File file, String fileName, ProgressResponseCallBack callBack) {
        if (key != null && file != null) {
            // The part's file name falls back to the file's own name. A null key or file adds
            // nothing.
            files.add(new FilePart(key, file, fileName != null ? fileName : file.getName(), callBack));
        }
        return this;
    }

    /**
     * onStart runs on the main thread, inline if execute is called there, and then the request is
     * queued. Exactly one of onError or onSuccess follows on the main thread, then onCompleted. A
     * null result with no error reaches onSuccess as null.
     */
    public <T> void execute(final CallBack<T> callBack) {
        // Resolved before the request so the response thread knows what to parse into. A T that
        // cannot be resolved becomes Object.
        final Type type = resolveType(callBack);
        onMain(callBack::onStart);
        Request request;
        try {
            // A bad URL or header value throws here. It is reported as ERROR_REQUEST and nothing
            // is sent.
            request = buildRequest();
        } catch (RuntimeException e) {
            finish(callBack, null, new ApiException(ApiException.ERROR_REQUEST, e));
            return;
        }
        EasyHttp.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers the case of no response at all, such as a timeout or an unreachable host,
                // and also a file that cannot be read while the body is written.
                finish(callBack, null, new ApiException(ApiException.ERROR_NETWORK, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result = null;
                ApiException error = null;
                // The body is closed when the block ends, whichever branch runs.
                try (ResponseBody body = response.body()) {
                    String text = body != null ? body.string() : "";
                    // For a non-2xx status the body is read but not parsed. An empty reason phrase
                    // becomes text such as "HTTP 502".
                    if (!response.isSuccessful()) {
                        String msg = response.message();
                        error = new ApiException(response.code(), msg.isEmpty() ? "HTTP " + response.code() : msg);
                    } else {
                        // May throw ApiException for a missing envelope or a non-200 code. Gson
                        // failures arrive as RuntimeException and become ERROR_PARSE.
                        result = parse(text, type);
                    }
                } catch (ApiException e) {
                    error = e;
                } catch (IOException e) {
                    error = new ApiException(ApiException.ERROR_NETWORK, e);
                } catch (RuntimeException e) {
                    error = new ApiException(ApiException.ERROR_PARSE, e);
                }
                finish(callBack, result, error);
            }
        });
    }

    private Request buildRequest() {
        // The path is joined to the base URL first. HttpUrl.get throws if the result is not an
        // http or https URL.
        HttpUrl httpUrl = HttpUrl.get(EasyHttp.buildUrl(url));
        RequestBody body;
        // Any file makes the body multipart, with params as text parts and json dropped. Otherwise
        // json makes a JSON body and params move to the query string. With neither, params form an
        // urlencoded form, which is empty if there are none.
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (FilePart part : files) {
                multipart.addFormDataPart(part.key, part.fileName, part);
            }
            body = multipart.build();
        } else if (json != null) {
            if (!params.isEmpty()) {
                HttpUrl.Builder builder = httpUrl.newBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    builder.addQueryParameter(e.getKey(), e.getValue());
                }
                httpUrl = builder.build();
            }
            body = RequestBody.create(json, JSON);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        Request.Builder builder = new Request.Builder().url(httpUrl).post(body);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    /** Checks the envelope; String gets the raw body, any other type the parsed "data". */
    private static Object parse(String text, Type type) throws ApiException {
        // Example: {"code":200,"msg":"ok","data":{"id":1}} with T = User gives a User built from
        // data. With T = String the whole text is returned, envelope included.
        JsonElement root;
        try {
            root = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            root = null;
        }
        if (root == null || !root.isJsonObject() || !root.getAsJsonObject().has("code")) {
            // Only a String callback accepts a body that is not an envelope.
            if (type == String.class) {
                return text;
            }
            throw new ApiException(ApiException.ERROR_PARSE, "Response is not a {code, msg, data} envelope");
        }
        JsonObject envelope = root.getAsJsonObject();
        // A code that is not a number throws here and becomes ERROR_PARSE in onResponse.
        int code = envelope.get("code").getAsInt();
        if (code != SUCCESS_CODE) {
            JsonElement msg = envelope.get("msg");
            // The envelope's code is passed on as the error code. The message is msg, or text such
            // as "code 500" when msg is missing or null.
            throw new ApiException(code, msg == null || msg.isJsonNull() ? "code " + code : msg.getAsString());
        }
        if (type == String.class) {
            return text;
        }
        JsonElement data = envelope.get("data");
        if (data == null || data.isJsonNull()) {
            return null;
        }
        Class<?> raw = TypeToken.get(type).getRawType();
        boolean isList = Collection.class.isAssignableFrom(raw) || raw.isArray();
        // Example: T = List<User> with data {} becomes an empty list instead of a Gson error.
        if (isList && data.isJsonObject() && data.getAsJsonObject().size() == 0) {
            data = JsonParser.parseString("[]");
        } else if (raw != Object.class && !isList && isEmpty(data)) {
            // an empty [] or "" where an entity is expected means "no data"
            return null;
        }
        return GSON.fromJson(data, type);
    }

    /**
     * Matches an empty array or an empty string. A 0, false or {} does not count.
     */
    private static boolean isEmpty(JsonElement data) {
        return (data.isJsonArray() && data.getAsJsonArray().size() == 0)
                || (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString() && data.getAsString().isEmpty());
    }

    /** Finds T of CallBack<T> by walking up from the callback's (anonymous) class. */
    private static Type resolveType(CallBack<?> callBack) {
        // Walks from the callback's class up to CallBack, carrying a map from each superclass's
        // type variables to the types known at that level.
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        Class<?> cls = callBack.getClass();
        while (cls != null && cls != CallBack.class) {
            Type superType = cls.getGenericSuperclass();
            Class<?> superClass = cls.getSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                TypeVariable<?>[] vars = superClass.getTypeParameters();
                Map<TypeVariable<?>, Type> next = new HashMap<>();
                for (int i = 0; i < vars.length; i++) {
                    // Example: an anonymous class extending SimpleCallBack<List<User>> first binds
                    // SimpleCallBack's T to List<User>. The next step reaches CallBack<T> and
                    // substitutes that binding, so CallBack's T becomes List<User>.
                    next.put(vars[i], substitute(args[i], bindings));
                }
                bindings = next;
            } else {
                // A raw superclass gives no type arguments, so the bindings found so far are lost
                // and T falls back to Object.
                bindings = new HashMap<>();
            }
            cls = superClass;
        }
        Type t = bindings.get(CallBack.class.getTypeParameters()[0]);
        // Also falls back to Object when T stays a type variable, such as when a generic callback
        // class is used directly. parse then takes its Object path.
        return t == null || t instanceof TypeVariable ? Object.class : t;
    }

    /**
     * Replaces known type variables inside a type, recursing through parameterized and generic
     * array types. An unknown variable becomes Object.
     */
    private static Type substitute(Type type, Map<TypeVariable<?>, Type> bindings) {
        if (type instanceof TypeVariable) {
            Type bound = bindings.get(type);
            return bound != null ? bound : Object.class;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type[] args = p.getActualTypeArguments().clone();
            for (int i = 0; i < args.length; i++) {
                args[i] = substitute(args[i], bindings);
            }
            return TypeToken.getParameterized(p.getRawType(), args).getType();
        }
        if (type instanceof GenericArrayType) {
            return TypeToken.getArray(substitute(((GenericArrayType) type).getGenericComponentType(), bindings)).getType();
        }
        return type;
    }

    /**
     * Delivers the outcome on the main thread. onCompleted runs in finally, so it still follows
     * when onError or onSuccess throws.
     */
    @SuppressWarnings("unchecked")
    private static <T> void finish(CallBack<T> callBack, Object result, ApiException error) {
        onMain(() -> {
            try {
                if (error != null) {
                    callBack.onError(error);
                } else {
                    callBack.onSuccess((T) result);
                }
            } finally {
                callBack.onCompleted();
            }
        });
    }

    private static void onMain(Runnable runnable) {
        // On the main thread the runnable runs at once. Otherwise it is queued behind pending
        // main-thread work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** A file part that reports its upload progress, if asked to. */
    private static final class FilePart extends RequestBody {
        final String key;
        final File file;
        final String fileName;
        final ProgressResponseCallBack progress;

        FilePart(String key, File file, String fileName, ProgressResponseCallBack progress) {
            this.key = key;
            this.file = file;
            this.fileName = fileName;
            this.progress = progress;
        }

        @Override
        public MediaType contentType() {
            // Guessed from the file name's extension, e.g. "a.png" gives image/png. Unknown names
            // become application/octet-stream.
            String guessed = URLConnection.guessContentTypeFromName(fileName);
            return MediaType.parse(guessed != null ? guessed : "application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            long written = 0;
            try (Source source = Okio.source(file)) {
                long read;
                // Moves up to 8192 bytes per pass into the sink's buffer and emits them, reporting
                // the running total with done set to false. One final call reports done as true
                // once the file is exhausted.
                while ((read = source.read(sink.getBuffer(), 8192)) != -1) {
                    sink.emit();
                    written += read;
                    if (progress != null) {
                        progress.onResponseProgress(written, total, false);
                    }
                }
            }
            if (progress != null) {
                progress.onResponseProgress(written, total, true);
            }
        }
    }
}
