/*
 * Base for profile screens. onCreate reads the section from the arguments, and onViewCreated finds
 * the header views and routes their taps to the subclass's onClick, because the abstract class
 * leaves onClick undefined. Every resume sets the activity title again from title. Theme colours,
 * spacing and font styles are fixed once per instance when it is constructed. The image loaders
 * and the progress toggles need onViewCreated to have run, since until then the views they touch
 * are null.
 */
package app.user.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.codes.app.App;
import com.electric.now.R;

import app.config.NavSection;
import app.config.ThemeConfig;
import app.core.util.Fonts;
import app.ui.DeviceInfo;
import app.ui.tabs.BaseTabFragment;
import app.util.AppUtils;

import java.util.Optional;

/**
 * Profile header screen: the section it shows (argument "key_section"), the theme's styles, the
 * header views (banner, avatar, points) and progress. Every tappable view goes to onClick. It is the
 * screen of a "user" section, so a tab screen.
 */
public abstract class BaseProfileFragment extends BaseTabFragment implements View.OnClickListener {
    public NavSection section;
    /**
     * Field initializers run in declaration order, so this must stay above the fields that derive
     * from it.
     */
    public Optional<ThemeConfig> themeConfig = DeviceInfo.getThemeConfig();
    public String title;
    public ImageView headerBackgroundView;
    public View headerOverlayView;
    public ImageView avatarView;
    public TextView pointsView;
    public View progressView;
    /**
     * Read from App.instance at construction, so the app must be initialized before any profile
     * fragment is created.
     */
    public Fonts.Theme baseStyle = App.instance.appearance.getFonts().getRegular();
    public Fonts.Theme detailStyle = App.instance.appearance.getFonts().getSubtitle();
    public Fonts.Theme labelStyle = App.instance.appearance.getFonts().getBold();
    /**
     * Without a theme, spacing is 0, the accent is black and the background is white.
     */
    public int spacing = themeConfig.map(ThemeConfig::getEdgeMargin).orElse(0);
    public int accentColor = themeConfig.map(ThemeConfig::getAppColor).orElse(Color.BLACK);
    public int themeBackgroundColor = themeConfig.map(ThemeConfig::getBackgroundColor).orElse(Color.WHITE);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key leaves section null; subclasses must allow for that.
            section = (NavSection) getArguments().getSerializable("key_section");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerBackgroundView = view.findViewById(R.id.headerBackgroundView);
        headerOverlayView = view.findViewById(R.id.headerOverlayView);
        avatarView = view.findViewById(R.id.avatarView);
        progressView = view.findViewById(R.id.progressView);
        // The banner is tappable too, so uploads can start from it in the subclass's onClick.
        headerBackgroundView.setOnClickListener(this);
        setupLabelView(view, R.id.pointsLabelView);
        // Only the points value view is kept; the label needs no later updates.
        pointsView = setupValueView(view, R.id.pointsValueView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs through an overridable hook, so subclasses can add refreshes while keeping the
        // title update.
        onResumeRefresh();
    }

    public void onResumeRefresh() {
        updateTitle();
    }

    public void updateTitle() {
        // Skipped while detached or before a subclass sets title.
        if (getActivity() != null && title != null) {
            getActivity().setTitle(title);
        }
    }

    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    public void setupLabelView(View root, int id) {
        TextView label = root.findViewById(id);
        AppUtils.applyTextStyle(label, labelStyle);
        label.setOnClickListener(this);
    }

    public TextView setupValueView(View root, int id) {
        TextView value = root.findViewById(id);
        AppUtils.applyTextStyle(value, baseStyle);
        value.setOnClickListener(this);
        return value;
    }

    public void loadAvatarImage(String url) {
        loadImage(url, avatarView);
    }

    public void loadBackgroundImage(String url) {
        loadImage(url, headerBackgroundView);
    }

    private void loadImage(String url, ImageView view) {
        // An empty or null url clears the view instead of leaving the previous image shown.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
        } else {
            App.instance.components.getImageLoader().load(url, view);
        }
    }
}
