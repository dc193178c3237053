/*
 * Logs a banner image height through the EventLogger: first a "banners" entry of "1", then the
 * height as decimal text.
 */
package app.net;

import app.net.request.EventLogger;

import java.util.function.Consumer;

public final class BannerHeightSetter implements Consumer {
    public final EventLogger logger;

    @Override
    public final void accept(final Object value) {
        // A non-null Integer is required; any other value fails on the cast or at intValue.
        final Integer height = (Integer) value;
        logger.log("banners", "1");
        logger.log("b_image_height", Integer.toString(height.intValue()));
    }

    public BannerHeightSetter(final EventLogger logger) {
        super();
        this.logger = logger;
    }
}
