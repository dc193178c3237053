/*
 * Starts the app: stores itself in a static for global access, sets up logging, records the
 * session start, screen size and country, loads the config, builds the component, starts the API
 * session and applies the theme, in that order. The theme step runs only when loading produced a
 * theme config.
 */
package com.codes.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.WindowManager;

import app.ConfigManager;
import app.core.net.ApiClient;
import app.core.component.AppComponent;
import app.ui.ThemeApplier;
import app.util.FeatureFlags;

import java.util.Locale;

import timber.log.Timber;

public class App extends Application {
    public static App instance;
    public AppComponent services;
    public AppComponent components;
    public AppComponent appComponent;
    public AppComponent component;
    public AppComponent codesComponent;
    public AppComponent core;
    public AppComponent appearance;
    public AppComponent featureFlagManager;
    public Point screenSize = new Point();
    /** The viewer's country; the device locale's until the server tells another. */
    public String countryCode;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Planting only when no tree exists keeps log lines from doubling if one was already
        // planted.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        FeatureFlags.sessionStartMillis = System.currentTimeMillis();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(screenSize);
        // An empty device country is stored as null rather than as an empty string.
        countryCode = TextUtils.isEmpty(Locale.getDefault().getCountry()) ? null : Locale.getDefault().getCountry();
        ConfigManager.load(this);
        // Every alias field holds the same AppComponent, so state set through one is seen through
        // all.
        services = components = appComponent = component = codesComponent = core = appearance = featureFlagManager = new AppComponent(this);
        ((ApiClient) services.api).startSession();
        if (ConfigManager.themeConfig != null) {
            ThemeApplier.INSTANCE.accept(ConfigManager.themeConfig);
        }
    }

    public String getCountryCode() {
        return countryCode;
    }
}
