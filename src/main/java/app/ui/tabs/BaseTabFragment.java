/*
 * Base screen for one navigation section. onCreate takes tabId from the arguments. onCreateView
 * inflates the layout the subclass names. bindView stores the activity context and reads the
 * theme, and it must run before either field is used. The three section hooks do nothing by
 * default and are there for subclasses to override.
 */
package app.ui.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.config.NavSection;
import app.config.ThemeConfig;
import app.ui.DeviceInfo;

import java.util.Optional;

/**
 * A screen of the main navigation. tabId names the section it shows.
 */
public abstract class BaseTabFragment extends Fragment {
    /**
     * Set directly or from the arguments; onCreate prefers the argument.
     */
    public String tabId;
    public Context context;
    /**
     * Null until bindView runs.
     */
    public Optional<ThemeConfig> theme;

    public abstract int getLayoutId();

    /** tabId rides in the arguments ("tabId"), so a screen the system restores keeps it. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default keeps a tabId set on the field when the bundle lacks the key.
            tabId = getArguments().getString("tabId", tabId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Binds to views already in the activity's tree.
     */
    public void bindView(AppCompatActivity activity, TabContract.TabCallback listener) {
        // The listener argument is not stored here; subclasses that need it must keep it.
        context = activity;
        theme = DeviceInfo.getThemeConfig();
    }

    public void onTabItemBadgeChanged(NavSection section, int badgeNumber) {
    }

    public void onTabItemChanged(NavSection section) {
    }

    public void refreshNotificationBadges() {
    }
}
