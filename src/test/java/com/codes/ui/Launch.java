package com.codes.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.codes.app.App;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.net.URI;

import app.config.NavSection;
import app.ui.DeviceInfo;
import app.ui.tabs.BaseTabFragment;
import server.StubServer;

/**
 * The run command: starts the server stand-in at the bundled config's api_base_url, then the app in
 * Robolectric; follows the launcher to the main screen, opens the section named by the optional
 * argument, and saves each screen it shows under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen
public class Launch {
    public static void main(String[] args) throws Exception {
        // The test runs in Robolectric's own class loader, so the argument goes by a system property.
        if (args.length > 0) {
            // This must be set before runClasses below, because run() reads it inside the test.
            System.setProperty("launch.section", args[0]);
        }
        URI api = URI.create(JsonParser.parseReader(new FileReader("src/main/assets/config.json")).getAsJsonObject().get("api_base_url").getAsString());
        StubServer server = StubServer.start(api.getPort());
        Result r = JUnitCore.runClasses(Launch.class);
        // The server is stopped whether or not the test failed, since runClasses returns failures
        // instead of throwing them.
        server.stop();
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The intent the splash screen sent is passed on unchanged, so the main activity starts as
        // it would after a real launch.
        Intent next = shadowOf(splash).getNextStartedActivity();
        CODESMainActivity main = Robolectric.buildActivity(CODESMainActivity.class, next).setup().get();
        save(main, "main");
        String section = System.getProperty("launch.section");
        if (section != null) {
            // The argument matches a section name without regard to case; a name with no section
            // throws, and the run exits with 1.
            NavSection s = DeviceInfo.getSections().stream().filter(x -> section.equalsIgnoreCase(x.getSection())).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no section " + section));
            main.tabBar.onTabItemChanged(s);
            // The file is named with the argument as typed, so "Home" and "home" give different
            // files.
            save(main, "section-" + section);
            // The tab switch can be refused without an error, so the current tab's tabId is
            // compared instead; a mismatch only prints a note and the run still passes.
            if (!s.getSection().equals(((BaseTabFragment) App.instance.components.getCurrentTab()).tabId)) {
                System.out.println("section " + section + " did not open: the user lacks its required permissions");
            }
        }
    }

    /** Lets the app's background work and its answers on the main thread finish, then draws the window. */
    static void save(Activity activity, String name) throws Exception {
        // A fixed wait of 40 × 50 ms, about 2 s, with no condition; work that finishes later is
        // missing from the picture.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The target directory must exist, or the FileOutputStream constructor throws.
        File file = new File("target", name + ".png");
        try (FileOutputStream o = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("screen saved to " + file.getAbsolutePath());
    }
}
