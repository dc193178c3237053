/*
 * Robolectric tests of the cast button in CODESMainActivity. setUp installs a dynamic proxy as the
 * app's cast manager. The proxy logs every call, keeps the connection callback the fragment
 * registers, hands out a plain dialog for connecting, and answers isConnected and isCasting from
 * two fields. The test also subscribes to CastStateEvent on the default EventBus and records each
 * casting flag posted there. The tests start the activity, tap the button and fire callbacks by
 * hand. They then check the button's background resource, the recorded calls, the events, the
 * dialogs and the toasts.
 */
package app.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.codes.app.App;
import com.codes.ui.CODESMainActivity;
import com.electric.now.R;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.ConfigManager;
import app.services.CastManager;
import app.wrapper.CastStateEvent;

/** The cast button in the main screen, driven through a cast manager that records calls and makes the callbacks. */
@RunWith(RobolectricTestRunner.class)
public class CastButtonFragmentTest {
    /**
     * Call names in order; sendMessage also records its first argument, so the code typed into a
     * dialog can be checked.
     */
    final List<String> calls = new ArrayList<>();
    final List<Boolean> events = new ArrayList<>();
    boolean connected, casting;
    /**
     * Set by addConnectionCallback and cleared by removeConnectionCallback, so null shows the
     * fragment is not listening.
     */
    CastManager.CastConnectionCallback callback;
    ActivityController<CODESMainActivity> controller;

    @Before
    public void setUp() {
        App.instance.components.castManager = (CastManager) Proxy.newProxyInstance(CastManager.class.getClassLoader(),
                new Class<?>[]{CastManager.class}, (proxy, m, args) -> {
                    String name = m.getName();
                    calls.add(name.equals("sendMessage") ? name + " " + args[0] : name);
                    if (name.equals("addConnectionCallback")) callback = (CastManager.CastConnectionCallback) args[0];
                    if (name.equals("removeConnectionCallback")) callback = null;
                    if (name.equals("createConnectDialog")) return new Dialog((android.app.Activity) args[0]);
                    // Any method that does not return boolean gets null; boolean methods other
                    // than the two state queries answer false.
                    if (m.getReturnType() != boolean.class) return null;
                    return name.equals("isConnected") ? connected : name.equals("isCasting") && casting;
                });
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering keeps the default bus from delivering events to this instance after the test
     * ends.
     */
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onCastState(CastStateEvent event) {
        events.add(event.casting);
    }

    /**
     * setup() takes a fresh activity through create, start and resume, so each call yields a new
     * button built from the currently loaded config.
     */
    ImageView start() {
        controller = Robolectric.buildActivity(CODESMainActivity.class).setup();
        return controller.get().findViewById(R.id.chromeCastButton);
    }

    /**
     * Resource id the button's current background was created from, compared against the cast_on
     * and cast_off drawables.
     */
    static int icon(ImageView button) {
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    /** Dialog buttons and dismiss listeners answer through the main looper. */
    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hiddenWhenConfigDisablesCastOrNamesTheAlternateCastId() {
        // Either setting hides the button: cast disabled, or cast enabled together with a
        // vizbee_id. A hidden button never registers a connection callback.
        ConfigManager.load(JsonParser.parseString("{options:{cast_enabled:false,google_cast_id:'r'}}").getAsJsonObject());
        assertEquals(View.GONE, start().getVisibility());
        ConfigManager.load(JsonParser.parseString("{options:{cast_enabled:true,google_cast_id:'r',vizbee_id:'v'}}").getAsJsonObject());
        assertEquals(View.GONE, start().getVisibility());
        assertNull(callback);
    }

    @Test
    public void bundledConfigShowsTheButtonWithTheConnectionIconAndATapConnects() {
        ImageView button = start();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(R.drawable.cast_off, icon(button));
        // Stopping removes the callback; starting again re-reads isConnected, so the icon switches
        // to on.
        controller.pause().stop();
        assertNull(callback);
        connected = true;
        controller.start();
        assertEquals(R.drawable.cast_on, icon(button));
        connected = false;

        // When not casting, a tap opens a connection, animates the background and shows the
        // connect dialog; dismissing that dialog resets the icon and posts a casting=false event.
        button.performClick();
        assertTrue(calls.contains("openConnection"));
        assertTrue(((AnimationDrawable) button.getBackground()).isRunning());
        Dialog connect = ((CastButtonFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.castContainer)).connectDialog;
        assertTrue(connect.isShowing());
        connect.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.cast_off, icon(button));
        assertEquals(List.of(false), events);

        // Manager callbacks: opening animates the icon, registration success shows the on icon,
        // and failure shows the off icon with a toast and a second false event.
        callback.onConnectionOpening();
        assertTrue(((AnimationDrawable) button.getBackground()).isRunning());
        callback.onRegisterSuccess();
        assertEquals(R.drawable.cast_on, icon(button));
        callback.onConnectionFailed();
        assertEquals(R.drawable.cast_off, icon(button));
        assertEquals("Connection failed", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(false, false), events);
    }

    @Test
    public void tapWhileCastingAsksToStopAndYesDisconnects() {
        // While casting, a tap asks for confirmation instead of connecting. The negative button
        // leaves the connection alone; the positive one disconnects, posts false and resets the
        // icon.
        casting = true;
        ImageView button = start();
        button.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(controller.get().getString(R.string.confirm_stop_casting), shadowOf(ask).getMessage().toString());
        click(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(calls.contains("disconnect"));
        button.performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(calls.contains("disconnect"));
        assertEquals(List.of(false), events);
        assertEquals(R.drawable.cast_off, icon(button));
        assertFalse(calls.contains("openConnection"));
    }

    @Test
    public void pairingAndCodeDialogsHandTheCodeOnAndCancelRerunsTheFlow() {
        start();
        // Cancelling the pairing dialog cancels pairing and then reruns the flow, which checks
        // isCasting before opening the connection again.
        callback.showPairingDialog();
        AlertDialog pairing = ShadowAlertDialog.getLatestAlertDialog();
        click(pairing, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("cancelPairing", "isCasting", "openConnection"), calls.subList(calls.size() - 3, calls.size()));

        callback.showCodeDialog();
        AlertDialog code = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(code).getView()).setText("4821");
        click(code, DialogInterface.BUTTON_POSITIVE);
        assertTrue(calls.contains("sendMessage 4821"));
        callback.showCodeDialog();
        click(code, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("cancelPairing", "isCasting", "openConnection"), calls.subList(calls.size() - 3, calls.size()));

        // Registration success closes the pairing dialog that was shown again just before.
        callback.showPairingDialog();
        callback.onRegisterSuccess();
        assertFalse(pairing.isShowing());
    }
}
