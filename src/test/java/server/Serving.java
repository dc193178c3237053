package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.codes.ui.CODESMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.ConfigManager;
import app.subscription.UserSubscription;

import java.io.IOException;
import java.net.URI;
import java.util.function.Supplier;

/** Test helper: the server stand-in at the api_base_url the build points the app at from its start. */
public final class Serving {
    public static StubServer start() throws IOException {
        return StubServer.start(URI.create(ConfigManager.baseUrl).getPort());
    }

    /**
     * The main screen once the start's config answer is in: it signs in the stand-in's session
     * account (1, sam). The user lives in memory, so a new start begins signed out.
     */
    public static ActivityController<CODESMainActivity> startMain() throws InterruptedException {
        // The user is cleared and the looper idled before building, so the await below waits for
        // this start's sign-in, not one left over from earlier.
        UserSubscription.setUser(null);
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<CODESMainActivity> main = Robolectric.buildActivity(CODESMainActivity.class).setup();
        await(UserSubscription.INSTANCE::getValue);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Runs the main looper until value gives non-null (at most 5 s); the last value. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s; the value is checked before each sleep, so one
        // already present returns at once.
        for (int i = 0; i < 500 && value.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The supplier is called once more, so it may return null after a timeout; callers then
        // fail on their own assertions.
        return value.get();
    }
}
