/*
 * Maps any ThemeConfig to Boolean.FALSE, whatever isBannerEnabled returns.
 */
package app.ui;

import app.config.ThemeConfig;

import java.util.function.Function;

public final class ResetFunction implements Function<ThemeConfig, Boolean> {

    public static final ResetFunction INSTANCE = new ResetFunction();

    @Override
    public final Boolean apply(ThemeConfig themeConfig) {
        themeConfig.isBannerEnabled();
        return Boolean.FALSE;
    }
}
