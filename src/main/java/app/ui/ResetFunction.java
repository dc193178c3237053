package app.ui;

import app.config.ThemeConfig;

import j.a.j0.g_2;

public final class ResetFunction implements g_2<ThemeConfig, Boolean> {

    public static final ResetFunction INSTANCE = new ResetFunction();

    @Override
    public final Boolean apply(ThemeConfig themeConfig) {
        themeConfig.isBannerEnabled();
        return Boolean.FALSE;
    }
}
