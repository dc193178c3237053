package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ConfigManager;

import java.io.IOException;
import java.util.function.Supplier;

/** Test helper: the server stand-in on a free port with the app pointed at it. */
public final class Serving {
    public static StubServer start() throws IOException {
        StubServer server = StubServer.start(0);
        ConfigManager.baseUrl = server.baseUrl();
        return server;
    }

    /** Runs the main looper until value gives non-null (at most 5 s); the last value. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500 && value.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return value.get();
    }
}
