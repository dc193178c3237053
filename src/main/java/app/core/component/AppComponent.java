/*
 * Creates and holds the app-wide services, then wires the config's product services into
 * free-to-play and billing. The screen, API client and local storage need the context, so they are
 * built in the constructor; the rest start at their field declarations. Permission checks read the
 * signed-in user's permissions from UserSubscription on every call, so they follow sign-in and
 * sign-out without cached state. Purchase lookups go through the purchase manager's transaction
 * store.
 */
package app.core.component;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;

import com.codes.storage.LocalContentManager;

import app.ConfigManager;
import app.analytics.Analytics;
import app.base.ui.image.ImageLoader;
import app.billing.PurchaseManager;
import app.billing.SkuRepository;
import app.billing.receipt.PurchaseTransaction;
import app.config.ProductConfig;
import app.config.NavSection;
import app.config.service.ServiceRegistry;
import app.core.analytics.AnalyticsTracker;
import app.core.net.Api;
import app.core.net.ApiClient;
import app.device.ScreenInfo;
import app.model.Content;
import app.model.UserProfile;
import app.model.Video;
import app.services.CastManager;
import app.services.Initializer;
import app.stubs.StubCastManager;
import app.stubs.StubInitializer;
import app.subscription.FreeToPlayManager;
import app.subscription.UserSubscription;
import app.ui.DeviceInfo;
import app.util.ThemeManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's one service locator (App.services, components, appComponent, component, codesComponent,
 * core, appearance and featureFlagManager), built after the config is loaded. The small services (storage, connectivity, playback
 * session, subscriptions, permissions, section access, store platform) are answered by this object
 * itself, so their getters return it.
 */
public class AppComponent {
    public final Context context;
    public final ScreenInfo screen;
    public final ThemeManager themeManager = new ThemeManager();
    public final AnalyticsTracker analytics = new AnalyticsTracker();
    /**
     * Not final, so a real cast manager can replace the stub.
     */
    public CastManager castManager = new StubCastManager();
    public final Initializer initializer = new StubInitializer();
    /** Ids of the products the user owns. */
    public final Set<String> purchases = new HashSet<>();
    public final PurchaseManager purchaseManager = new PurchaseManager();
    public final SkuRepository skuRepository = new SkuRepository();
    public final ImageLoader imageLoader = new ImageLoader();
    /**
     * Built in the constructor because ApiClient needs the context; it reads the refresh interval
     * only once, so later config changes do not reach its cache.
     */
    public final Api api;
    public final LocalContentManager localContentManager;
    /** The section screen shown now. */
    public Fragment currentTab;
    /** The stored content, if any. */
    public Content storedContent;
    /** The playback session running now, if any. */
    public Object playbackSession;

    public AppComponent(Context context) {
        this.context = context;
        this.screen = new ScreenInfo(context);
        this.api = new ApiClient(context);
        this.localContentManager = new LocalContentManager(context);
        // Both receive the same services config, which is null when the config or its services
        // block is missing.
        ProductConfig services = serviceConfig();
        FreeToPlayManager.INSTANCE.setConfig(services);
        purchaseManager.start(context, services);
    }

    /** The config's services: free-to-play settings and the products billing sells. */
    public static ProductConfig serviceConfig() {
        // Each step may be empty: no app config, no services block or no service_list key all give
        // null rather than throwing.
        return ConfigManager.getAppConfig().map(config -> config.getServices().orElse(null)).map(ServiceRegistry::getServiceList).orElse(null);
    }

    public ThemeManager getThemeManager() { return themeManager; }
    /**
     * Fonts and theme are one object; getDisplay, getDevice and getDeviceInfo likewise all return
     * the same ScreenInfo.
     */
    public ThemeManager getFonts() { return themeManager; }
    public ScreenInfo getDisplay() { return screen; }
    public ScreenInfo getDevice() { return screen; }
    public ScreenInfo getDeviceInfo() { return screen; }
    public Set<String> getPurchases() { return purchases; }
    public Analytics analytics() { return analytics; }
    public PurchaseManager purchaseManager() { return purchaseManager; }
    public SkuRepository skuRepository() { return skuRepository; }
    public CastManager getCastManager() { return castManager; }
    public Initializer getInitializer() { return initializer; }
    public ImageLoader getImageLoader() { return imageLoader; }
    public Fragment getCurrentTab() { return currentTab; }
    /**
     * These getters return this object, so callers reach isConnected, endSession, getName, the
     * permission checks and load through it.
     */
    public AppComponent getStorage() { return this; }
    public AppComponent connectivity() { return this; }
    public AppComponent sessionManager() { return this; }
    public AppComponent playbackService() { return this; }
    public AppComponent getSubscriptions() { return this; }
    public AppComponent permissionResolver() { return this; }
    public AppComponent assetTokenProvider() { return this; }
    public AppComponent getSectionAccess() { return this; }
    public AppComponent getSession() { return this; }
    public AppComponent getStore() { return this; }
    public AppComponent getPlatform() { return this; }

    public j.a.t_2<Content> load() {
        return j.a.t_2.h(storedContent);
    }

    public boolean isConnected() {
        // Asks the connectivity service on each call; no active network counts as disconnected.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void endSession() {
        // Only drops the reference; nothing else is stopped here.
        playbackSession = null;
    }

    /** The store platform name: "amazon" when installed from the Amazon store, else "google". */
    public String getName() {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // Example: an installer name starting with com.amazon gives "amazon"; a null installer
        // name gives "google".
        return installer != null && installer.startsWith("com.amazon") ? "amazon" : "google";
    }

    Set<String> userPermissions() {
        UserProfile user = UserSubscription.INSTANCE.getValue();
        // Signed out gives an empty set, so every permission check below fails.
        return user == null ? Collections.emptySet() : user.getPermissions();
    }

    /** Premium is the "PR" permission, as premium content requires it. */
    public boolean isPremium() {
        return userPermissions().contains("PR");
    }

    public boolean isDownloadAllowed() {
        // Needs both premium and downloads enabled in the device config; a missing config counts
        // as disabled.
        return isPremium() && DeviceInfo.getConfig().map(config -> config.isDownloadsEnabled()).orElse(Boolean.FALSE);
    }

    /** The first of the required permission sets the user fully holds, comma-joined; null if none. */
    public String tokenTypeFor(Set<Set<String>> required) {
        // Sets are tried in iteration order and the first full match wins; an empty set is skipped
        // so it never matches by default. Example: with user permissions {PR, HD} and required
        // [{SD}, {PR, HD}], the result is "PR,HD", joined in that set's iteration order.
        for (Set<String> set : required) {
            if (!set.isEmpty() && userPermissions().containsAll(set)) {
                return String.join(",", set);
            }
        }
        return null;
    }

    /** The receipt (purchase token) of a verified purchase of the video; null if there is none. */
    public String tokenFor(Video video) {
        for (PurchaseTransaction t : purchaseManager.transactionStore.all()) {
            String ref = t.item == null ? null : t.item.getReferenceId();
            // Unverified transactions and those without an item or reference id are skipped; the
            // reference may match either the video's id or its primary id.
            if (t.verified && ref != null && (ref.equals(video.getId()) || ref.equals(video.getPrimaryIdOrId()))) {
                return t.token;
            }
        }
        return null;
    }

    /**
     * A section opens when it requires nothing or the user holds every permission of one of its
     * required lists.
     */
    public boolean canOpen(Context context, NavSection section, boolean gestureStart) {
        List<List<String>> required = section.getRequiredPermissions();
        // A null or empty requirement list opens the section. The context and gestureStart
        // arguments are not read.
        if (required == null || required.isEmpty()) {
            return true;
        }
        for (List<String> set : required) {
            // Unlike tokenTypeFor, an empty inner list matches here, since containsAll of an empty
            // list is true, so it opens the section for everyone.
            if (userPermissions().containsAll(set)) {
                return true;
            }
        }
        return false;
    }
}
