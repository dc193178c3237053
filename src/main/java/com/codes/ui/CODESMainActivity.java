/*
 * Main screen hosting a tab bar over one content container. onCreate binds tabs from the current
 * config and, when the config lists a get_config request, fetches a fresh config, reloads it and
 * binds the tabs again on the main thread. showSection puts a section screen in as the root and
 * clears the back stack, while openFragment stacks screens on top of it. The kept field carries
 * state from bindTabs into showSection during one tab selection, and event-bus delivery runs only
 * between onStart and onStop.
 */
package com.codes.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.codes.app.App;
import com.electric.now.R;

import app.ConfigManager;
import app.cast.CastButtonFragment;
import app.base.data.events.comment.CommentEvent;
import app.config.AppConfig;
import app.config.DataRequest;
import app.config.NavSection;
import app.core.component.AppComponent;
import app.core.net.ApiClient;
import app.core.support.navigation.Navigator;
import app.core.ui.navigation.DeepLinks;
import app.model.UserProfile;
import app.net.cache.DiskCache;
import app.subscription.FreeToPlayManager;
import app.subscription.UserSubscription;
import app.ui.ConfigLoader;
import app.ui.DeviceInfo;
import app.ui.ReloadTask;
import app.ui.UserTypePredicate;
import app.ui.tabs.BaseTabFragment;
import app.ui.tabs.TabBarFragment;
import app.ui.tabs.TabContract;
import app.user.profile.CommentsFragment;
import app.user.profile.UserProfileFragment;
import app.wrapper.TabRefreshEvent;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** The main screen: the tab bar of the config's sections over the screen of the open section. */
public class CODESMainActivity extends AppCompatActivity implements TabContract.TabCallback {
    /**
     * Bound again on every bindTabs, with this activity as both context and tab callback.
     */
    public final TabBarFragment tabBar = new TabBarFragment();
    /** The id of the route Navigator is opening, for the section screen that shows it. */
    public String routeId;
    /** The section screen under a restored screen that openFragment opened, while bindTabs marks its tab. */
    private BaseTabFragment kept;
    /** A config answer came while the screen was stopped: onStart binds its tabs. */
    private boolean tabsPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            // Added only on first creation; after recreation the fragment manager restores the
            // cast button, and adding it again would duplicate it.
            getSupportFragmentManager().beginTransaction().add(R.id.castContainer, new CastButtonFragment()).commitNow();
        }
        bindTabs();
        // A config naming "get_config" is refreshed from the server: the answer replaces the tabs.
        Map<String, DataRequest> requests = ConfigManager.getAppConfig().map(AppConfig::getRequests).orElse(null);
        if (requests != null && requests.containsKey("get_config")) {
            ((ApiClient) App.instance.services.api).getConfig(result -> {
                // Skips answers without data and answers that land after the activity is
                // destroyed.
                if (result.data != null && !isDestroyed()) {
                    // Reloading first means the rebind posted below reads the new config's
                    // sections.
                    new ReloadTask(new ConfigLoader(ConfigManager.appConfig), result.data).reload();
                    FreeToPlayManager.INSTANCE.setConfig(AppComponent.serviceConfig());
                    // The answer's user is posted to the main thread: bind the tabs after it lands, so the lock checks that user;
                    // a stopped screen can't change its fragments, so it binds them when it starts again.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Committing fragments after the state is saved throws, so the rebind
                        // waits for onStart through tabsPending.
                        if (getSupportFragmentManager().isStateSaved()) tabsPending = true;
                        else bindTabs();
                    });
                }
            });
        }
    }

    /**
     * The tab bar of the config's sections, with the section of the screen held now open (one the
     * system restored, or the one open when a config reload comes) if the config has it and its
     * lock allows it, else the first that the lock allows and that isn't a link. Screens openFragment
     * opened over it stay as they were.
     */
    private void bindTabs() {
        tabBar.bindView(this, this);
        List<NavSection> sections = DeviceInfo.getSections();
        FragmentManager fragments = getSupportFragmentManager();
        Predicate<NavSection> opens = s -> App.instance.featureFlagManager.getSectionAccess().canOpen(this, s, false);
        // showSection tags a section's screen with the section, shown or under the back stack.
        Optional<NavSection> open = sections.stream().filter(s -> fragments.findFragmentByTag(s.getSection()) != null).filter(opens).findFirst();
        // kept is set only when screens are stacked above the section screen, so showSection
        // leaves them in place; with an empty back stack the section screen is rebuilt.
        kept = open.isPresent() && fragments.getBackStackEntryCount() > 0 ? (BaseTabFragment) fragments.findFragmentByTag(open.get().getSection()) : null;
        // When nothing is open, the first allowed non-link section is chosen; if none qualifies,
        // no tab is selected and the content stays as it was.
        open.or(() -> sections.stream().filter(s -> TextUtils.isEmpty(s.getLink())).filter(opens).findFirst()).ifPresent(tabBar::onTabItemChanged);
        // Cleared at once so a later showSection, such as from a tab tap, replaces the screen as
        // usual.
        kept = null;
    }

    @Override
    public void showSection(NavSection section, int index) {
        // A link tab has no screen of its own: it opens its link, the app's own links through
        // Navigator, others in the app that views them.
        if (!TextUtils.isEmpty(section.getLink())) {
            if (section.getLink().startsWith(DeepLinks.buildUrl(""))) {
                Navigator.openUri(Uri.parse(section.getLink()));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(section.getLink())));
            }
            return;
        }
        // The tab only records the kept screen as current; no transaction runs, so the screens
        // stacked above it survive.
        if (kept != null) {
            App.instance.components.currentTab = kept;
            return;
        }
        BaseTabFragment fragment = UserTypePredicate.INSTANCE.test(section) ? ownProfile(section) : SectionFragment.newInstance(section, index);
        // routeId may be null, in which case the screen gets a null id argument.
        fragment.getArguments().putString("id", routeId);
        App.instance.components.currentTab = fragment;
        // A section screen is a root: the screens openFragment opened go with the one it replaces,
        // which (reordering allowed) is not drawn again on the way.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The section name used as the tag is the key bindTabs looks up after a restore or a
        // config reload.
        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).replace(R.id.content, fragment, section.getSection()).commit();
    }

    /** The section's screen anew, its fetch from the server rather than the cache. */
    @Override
    public void reloadSection(NavSection section, int index) {
        // Clears the whole disk cache, not just this section's entries, so every section fetches
        // fresh next time.
        onTabRefresh(null);
        showSection(section, index);
    }

    /** A section left to refresh (Alerts) fetches from the server when it shows again. */
    @Subscribe
    public void onTabRefresh(TabRefreshEvent event) {
        DiskCache cache = ((ApiClient) App.instance.services.api).executor.cache;
        // The write lock keeps other readers from seeing the cache half cleared; the unlock in
        // finally means a failing clear can't leave it locked.
        cache.writeLock.lock();
        try {
            cache.clearAll();
        } finally {
            cache.writeLock.unlock();
        }
    }

    /** A "user" section shows the signed-in user's profile, fetched by id (nobody's when signed out). */
    private static UserProfileFragment ownProfile(NavSection section) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
        // With no signed-in user the chain yields null, so UserId is null.
        args.putString("UserId", UserSubscription.INSTANCE.getUserHolder().f(UserProfile::getId).j(null));
        args.putString("tabId", section.getSection());
        fragment.setArguments(args);
        fragment.tabId = section.getSection();
        return fragment;
    }

    /** A comment's reply button (CommentClickListener) opens that comment's thread. */
    @Subscribe
    public void onComment(CommentEvent event) {
        openFragment(CommentsFragment.newInstance(event.comment), null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so events posted while the screen is stopped, such as a
        // tab refresh, are not delivered here.
        EventBus.getDefault().register(this);
        if (tabsPending) {
            // Cleared before binding so that one pending answer binds only once.
            tabsPending = false;
            bindTabs();
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** Shows fragment over the section screen; Back returns to it. */
    public void openFragment(Fragment fragment, String tag) {
        // Each screen is pushed under its tag as the back stack name; showSection later pops them
        // all.
        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).replace(R.id.content, fragment, tag).addToBackStack(tag).commit();
    }
}
