/*
 * Builds each call by looking up its named request in the loaded config, turning it into an
 * ApiRequest through the executor and attaching the signed-in user's bearer token. The executor
 * sends it and passes the reply to a listener that parses it with the shared Gson into the
 * expected response type. The disk cache's lifetime is fixed when the client is constructed, so a
 * config loaded later does not change it. Replies arrive only through the callbacks handed in.
 */
package app.core.net;

import android.content.Context;
import android.text.TextUtils;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;

import app.ConfigManager;
import app.config.DataRequest;
import app.core.net.request.ApiRequest;
import app.core.net.request.TypedCallbackAdapter;
import app.core.support.config.EndpointConfig;
import app.model.UserProfile;
import app.net.RequestExecutor;
import app.net.ParsedResponseListener;
import app.net.ResultCallback;
import app.net.cache.DiskCache;
import app.net.json.ApiTypeAdapter;
import app.net.model.ConfigResponse;
import app.net.model.MessagesResponse;
import app.net.model.SessionResponse;
import app.net.model.PurchaseResponse;
import app.purchase.PurchaseInfo;
import app.subscription.UserSubscription;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * The server API over HTTP: finds the configured requests by name, sends them through the
 * executor and reads the replies with the API's Gson (snake_case keys, items by their "type").
 */
public class ApiClient implements Api {
    /**
     * Static and shared, so TypedCallbackAdapter parses replies with the same naming policy and
     * type adapter used here to serialize requests.
     */
    public static final Gson gson;
    public final Endpoints endpoints = new Endpoints();
    public final RequestExecutor executor;

    static {
        final GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapterFactory(new ApiTypeAdapter());
        // Example: a Java field referenceId is read and written as reference_id.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gson = builder.create();
    }

    /**
     * Cached pages stay fresh for the config's refresh interval (seconds); without one nothing is
     * served from the cache.
     */
    public ApiClient(Context context) {
        Integer refresh = ConfigManager.appConfig == null ? null : ConfigManager.appConfig.getRefreshInterval();
        // Example: a refresh interval of 300 gives a 300000 ms lifetime; a missing config or
        // interval gives 0.
        executor = new RequestExecutor(new DiskCache(context.getCacheDir(), TimeUnit.SECONDS.toMillis(refresh != null ? refresh : 0)),
                new OkHttpClient());
    }

    /**
     * Sends the signed-in user's auth token with the request, so the server knows who asks.
     */
    public void prepareRequest(String endpointName, ApiRequest request) {
        Timber.d("request %s: %s", endpointName, request.url);
        UserProfile user = UserSubscription.INSTANCE.getValue();
        // Skipped when signed out or the token is empty, so such requests go without the header.
        // ApiRequest's constructor always supplies a headers map.
        if (user != null && !TextUtils.isEmpty(user.getAuthToken())) {
            request.headers.put("Authorization", "Bearer " + user.getAuthToken());
        }
    }

    /** The session request: the viewer country the server reports becomes the app's country. */
    public void startSession() {
        executor.execute(request("get_session"), new ParsedResponseListener(this, (ResultCallback<SessionResponse>) result -> {
            try {
                // result.get() throws when the request failed; the error is logged and the country
                // stays as it was, as it also does when no viewer country is reported.
                SessionResponse.Headers headers = result.get().getHeaders();
                if (headers != null && headers.getViewerCountry() != null) {
                    App.instance.countryCode = headers.getViewerCountry();
                }
            } catch (DataRequestException e) {
                Timber.e(e);
            }
        }));
    }

    /** The server's config answer (request "get_config"). */
    public void getConfig(ResultCallback<ConfigResponse> callback) {
        executor.execute(request("get_config"), new TypedCallbackAdapter<>(ConfigResponse.class, callback));
    }

    /**
     * follow and unfollow differ only in the request name; both send the user id as the id
     * parameter and expect a MessagesResponse.
     */
    public void follow(String userId, ResultCallback callback) {
        send("follow", userId, callback);
    }

    public void unfollow(String userId, ResultCallback callback) {
        send("unfollow", userId, callback);
    }

    /**
     * Sends the receipt (sku, receipt, purchase_type, reference_id, reference_type) to the server's
     * "verify_purchase" request, which answers whether the purchase is granted.
     */
    @Override
    public void verifyPurchase(PurchaseInfo info, ResultCallback<PurchaseResponse> callback) {
        ApiRequest request = request("verify_purchase");
        // Serializes the purchase with the API's Gson and copies each top-level field as a string
        // parameter, so parameter names follow the snake_case policy; Gson leaves out null fields
        // by default, so they are not sent.
        for (Map.Entry<String, JsonElement> field : JsonParser.parseString(gson.toJson(info)).getAsJsonObject().entrySet()) {
            request.params.put(field.getKey(), field.getValue().getAsString());
        }
        executor.execute(request, new TypedCallbackAdapter<>(PurchaseResponse.class, callback));
    }

    private void send(String endpointName, String userId, ResultCallback callback) {
        ApiRequest request = request(endpointName);
        request.params.put("id", userId);
        executor.execute(request, new TypedCallbackAdapter<>(MessagesResponse.class, callback));
    }

    /** The config's request of this name, with the user's auth token. */
    private ApiRequest request(String endpointName) {
        // The config lookup and auth header are redone for every call; nothing is cached between
        // requests.
        ApiRequest request = executor.createRequest(endpoints.find(endpointName));
        prepareRequest(endpointName, request);
        return request;
    }

    /**
     * The config's named requests; each is sent to the API base URL + "/" + its name.
     */
    public static final class Endpoints {
        public EndpointConfig find(String name) {
            Map<String, DataRequest> requests = ConfigManager.appConfig == null ? null : ConfigManager.appConfig.getRequests();
            // A missing config or unknown name still yields an EndpointConfig, carrying a null
            // request.
            return new EndpointConfig(name, requests == null ? null : requests.get(name));
        }
    }
}
