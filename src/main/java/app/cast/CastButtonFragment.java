/*
 * Shows a cast button whose background follows the CastManager's connection state, and drives the
 * connect, pair and stop flows through dialogs. onCreate reads the remote config and builds the
 * dialogs through setupDialogs, and onViewCreated binds the button. onStart sets the on or off
 * image and registers the fragment as a connection callback, and onStop removes it. Manager
 * callbacks then show dialogs or reset the button, and each reset posts a not-casting
 * CastStateEvent on EventBus.
 */
package app.cast;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.codes.app.App;
import com.electric.now.R;

import app.fragments.base.BaseFragment;
import app.services.CastManager;
import app.services.Initializer;
import app.config.RemoteConfig;
import app.ui.DeviceInfo;
import app.util.ViewHelper;
import app.wrapper.CastStateEvent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

public class CastButtonFragment extends BaseFragment implements CastManager.CastConnectionCallback {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set only in setupDialogs, and only when isCastAvailable is true; otherwise it stays null.
     */
    public AlertDialog codeDialog;
    /**
     * Set in onCreate from RemoteConfig.hasVizbeeId, and false when there is no config; when true,
     * isCastAvailable returns false.
     */
    public boolean castDisabled = false;
    public ImageView castButton;
    /**
     * Read once when the fragment is built, so App.instance.components must already exist by then.
     */
    public final CastManager castManager = App.instance.components.getCastManager();
    /**
     * May stay null, because setupDialogs skips it when casting is unavailable and
     * createConnectDialog may return null, as StubCastManager's does.
     */
    public Dialog connectDialog;
    public AlertDialog pairingDialog;

    @Override
    public void showCodeDialog() {
        codeDialog.show();
    }

    @Override
    public void showPairingDialog() {
        pairingDialog.show();
    }

    @Override
    public void onConnectionEnded() {
        Timber.d("onConnectionEnded");
        // Closes a pairing prompt that is still open, then shows the off image without an error
        // toast.
        if (pairingDialog.isShowing()) {
            pairingDialog.dismiss();
        }
        resetCastState(false);
    }

    @Override
    public void onConnectionFailed() {
        Timber.d("onConnectionFailed");
        // Unlike onConnectionEnded, this shows a failure toast and leaves the pairing dialog as it
        // is.
        resetCastState(true);
    }

    @Override
    public void onRegisterSuccess() {
        Timber.d("onRegisterSuccess");
        if (pairingDialog.isShowing()) {
            pairingDialog.dismiss();
        }
        castButton.setBackgroundResource(R.drawable.cast_on);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent config gives false here, so casting stays enabled unless hasVizbeeId is true.
        this.castDisabled = config.map(RemoteConfig::hasVizbeeId).orElse(Boolean.FALSE).booleanValue();
        // Must run after castDisabled is set, because setupDialogs checks isCastAvailable, which
        // reads it.
        setupDialogs();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop checks the same condition, so each addConnectionCallback is paired with a
        // removeConnectionCallback.
        if (isCastAvailable()) {
            if (this.castManager.isConnected()) {
                this.castButton.setBackgroundResource(R.drawable.cast_on);
            } else {
                this.castButton.setBackgroundResource(R.drawable.cast_off);
            }
            this.castManager.addConnectionCallback(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isCastAvailable()) {
            this.castManager.removeConnectionCallback(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cast_button;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.castButton = view.findViewById(R.id.chromeCastButton);
        if (!isCastAvailable()) {
            this.castButton.setVisibility(View.GONE);
        }
        this.castButton.setOnClickListener(new CastButtonClickListener(this));
        ViewHelper.prepare(this.castButton);
        if (this.castDisabled) {
            View vizbeeButton = view.findViewById(R.id.chromeCastButton);
            Initializer sdkInitializer = App.instance.components.getInitializer();
            vizbeeButton.getLayoutParams();
            Objects.requireNonNull(sdkInitializer);
        }
    }

    /**
     * True only when the config enables casting, isCastBlocked is false and castDisabled is false;
     * for example, casting enabled with castDisabled true gives false.
     */
    public final boolean isCastAvailable() {
        if (DeviceInfo.getConfig().map(RemoteConfig::isCastEnabled).orElse(Boolean.FALSE).booleanValue() && !isCastBlocked()) {
            if (!this.castDisabled) {
                return true;
            }
        }
        return false;
    }

    public void onCastButtonClicked() {
        Timber.d("onChromeCastButtonClicked");
        // While casting, a click asks the user to confirm stopping; Yes disconnects through
        // CastUnregisterListener, and setCancelable(false) means back or outside taps cannot
        // dismiss it.
        if (this.castManager.isCasting()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.confirm_stop_casting);
            builder.setPositiveButton(R.string.yes, new CastUnregisterListener(this));
            builder.setNegativeButton("No", NegativeButtonListener.INSTANCE);
            builder.setCancelable(false);
            builder.create().show();
            return;
        }
        Timber.d("opening connection");
        this.castManager.openConnection();
        // Dialogs are built late if none exist yet, for example when casting was unavailable
        // during onCreate; the next check covers createConnectDialog returning null.
        if (this.connectDialog == null) {
            setupDialogs();
        }
        if (this.connectDialog != null) {
            this.connectDialog.show();
        }
        // The cast_openning drawable must be an AnimationDrawable, or the cast on the next line
        // throws ClassCastException.
        this.castButton.setBackgroundResource(R.drawable.cast_openning);
        ((AnimationDrawable) this.castButton.getBackground()).start();
    }

    @Override
    public void onConnectionOpening() {
        this.castButton.setBackgroundResource(R.drawable.cast_openning);
        ((AnimationDrawable) this.castButton.getBackground()).start();
    }

    public void resetCastState(boolean showError) {
        this.castButton.setBackgroundResource(R.drawable.cast_off);
        // Each reset passes a not-casting CastStateEvent to EventBus.post, whether or not an error
        // is shown.
        EventBus.getDefault().post(new CastStateEvent(false));
        if (showError) {
            Toast.makeText(getContext(), "Connection failed", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isCastBlocked() {
        return false;
    }

    public void setupDialogs() {
        if (isCastAvailable()) {
            App.instance.components.getCastManager().initialize();
            this.connectDialog = this.castManager.createConnectDialog(getActivity(), R.string.connect_message);
            if (this.connectDialog != null) {
                this.connectDialog.setOnDismissListener(new ConnectDialogDismissListener(this));
            }
            // OK only closes the pairing dialog; Cancel goes through PairingCancelListener, which
            // cancels pairing and runs the click flow again.
            this.pairingDialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.pairing_tv_dialog_title).setMessage(R.string.pairing_tv_dialog_description).setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, new PairingCancelListener(this)).create();
            EditText editText = new EditText(getActivity());
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The code dialog holds a numbers-only EditText and passes it to CodeSubmitListener,
            // so the code that was typed can be read on OK.
            this.codeDialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.pairing_code_dialog_title).setView(editText).setPositiveButton(R.string.ok, new CodeSubmitListener(this, editText)).setNegativeButton(R.string.cancel, new PairingCancelListener(this)).create();
            return;
        }
        Timber.w("casting disabled");
    }
}
