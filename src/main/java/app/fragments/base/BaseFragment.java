/*
 * Base fragment that inflates the layout a subclass names through getLayoutId.
 */
package app.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.config.RemoteConfig;
import app.ui.DeviceInfo;

import java.util.Optional;

/** A fragment that shows the layout getLayoutId() names and knows the remote config. */
public class BaseFragment extends Fragment {
    /**
     * Read once when the fragment object is created, so this instance keeps that Optional even if
     * the config changes later.
     */
    public final Optional<RemoteConfig> config = DeviceInfo.getConfig();

    /** 0 for no view. */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as onCreateView requires; the default id 0
        // gives no view.
        return getLayoutId() == 0 ? null : inflater.inflate(getLayoutId(), container, false);
    }
}
