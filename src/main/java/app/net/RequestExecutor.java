/*
 * Turns endpoint configs into ApiRequests, converts those into OkHttp requests in build, and sends
 * them in one of two ways. execute enqueues the request on the client and reports the raw status
 * and body. fetch hands the built request to a CacheReadTask on the common fork-join pool for
 * cache-first paging. Results reach listeners only through the main-looper Handler, so every
 * callback runs on the main thread. An IllegalArgumentException from build, raised by a malformed
 * URL or a body that does not fit the method, is reported as an error instead of being thrown.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import app.ConfigManager;
import app.core.net.request.ApiRequest;
import app.core.net.request.UploadRequest;
import app.core.support.config.EndpointConfig;
import app.net.cache.DiskCache;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ForkJoinPool;

import com.codes.network.exception.DataRequestException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Owns the HTTP client and the response cache, builds requests from the config and sends them.
 * Listeners hear on the main thread.
 */
public class RequestExecutor {
    public final DiskCache cache;
    public final OkHttpClient client;
    private final Handler main = new Handler(Looper.getMainLooper());

    public RequestExecutor(DiskCache cache, OkHttpClient client) {
        this.cache = cache;
        this.client = client;
    }

    /**
     * URL = API base URL + "/" + endpoint name; method and params as configured (GET when none).
     */
    public ApiRequest createRequest(EndpointConfig endpoint) {
        // A missing request or method means GET; build later uppercases the method, so post works
        // as well as POST.
        String method = endpoint.request != null && endpoint.request.getMethod() != null ? endpoint.request.getMethod() : "GET";
        // The endpoint name is appended as it is, with no encoding.
        ApiRequest request = new ApiRequest(method, ConfigManager.baseUrl + "/" + endpoint.name, null);
        if (endpoint.request != null && endpoint.request.getParams() != null) {
            // Configured params are copied into the request's own map, so params added to the
            // request later do not change the config.
            request.params.putAll(endpoint.request.getParams());
        }
        return request;
    }

    public void execute(ApiRequest request, final ApiCallbacks.Listener listener) {
        final Request call;
        try {
            call = build(request);
        } catch (IllegalArgumentException e) {
            // Status 0 marks an error raised before any server reply; it is still posted, so the
            // listener always hears on the main thread.
            main.post(() -> listener.onError(0, e.getMessage(), null));
            return;
        }
        client.newCall(call).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> listener.onError(0, e.getMessage(), null));
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                final int code = response.code();
                final String message = response.message();
                // The body is read in full and the response closed on OkHttp's thread, so the
                // connection is released and the main thread receives only strings.
                final String body = response.body().string();
                response.close();
                main.post(() -> {
                    // Only 2xx counts as success; for example, 304 or 404 goes to onError with the
                    // status message and the body.
                    if (code >= 200 && code < 300) {
                        listener.onSuccess(code, body);
                    } else {
                        listener.onError(code, message, body);
                    }
                });
            }
        });
    }

    /**
     * Fetches a page cache-first (CacheReadTask, off the main thread): a fresh cached body is served,
     * else the network's is stored and served.
     */
    public <T extends app.model.ContentItem> void fetch(ApiRequest request, ListCallback<T> callback) {
        try {
            // build runs on the calling thread, so a bad URL is reported through the catch below
            // and not from inside the task.
            ForkJoinPool.commonPool().execute(new CacheReadTask(this, build(request), callback));
        } catch (IllegalArgumentException e) {
            // String.valueOf turns a null message into the text null instead of passing null.
            main.post(() -> callback.onResult(new PagedResult<>(new DataRequestException(String.valueOf(e.getMessage())))));
        }
    }

    /**
     * GET and DELETE carry the params in the query; an upload is multipart (POST) with the file part;
     * other methods send the params as a form.
     */
    static Request build(ApiRequest request) {
        String method = request.method.toUpperCase();
        HttpUrl.Builder url = HttpUrl.get(request.url).newBuilder();
        RequestBody body = null;
        // An UploadRequest without a file takes the ordinary branches below.
        if (request instanceof UploadRequest && ((UploadRequest) request).file != null) {
            UploadRequest upload = (UploadRequest) request;
            MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", upload.fileName, RequestBody.create(upload.file, MediaType.get("image/jpeg")));
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                parts.addFormDataPart(param.getKey(), param.getValue());
            }
            body = parts.build();
            // OkHttp rejects a body on GET, so a GET upload is sent as POST; other methods such as
            // PUT keep their own.
            method = "GET".equals(method) ? "POST" : method;
        } else if ("GET".equals(method) || "DELETE".equals(method)) {
            // DELETE also sends its params in the query, with no body.
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            // Any other method gets a form body even with no params, because OkHttp requires a
            // body for methods such as POST.
            body = form.build();
        }
        Request.Builder builder = new Request.Builder().url(url.build()).method(method, body);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            // header replaces any earlier value under the same name instead of adding a second
            // one.
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }
}
