package app.net;

import app.net.request.EventLogger;

import java.util.function.Consumer;

/**
 * Takes an Integer height, logs "banners" as "1" first, then the height in decimal (250 is logged
 * as "250").
 */
public final class BannerHeightSetter implements Consumer {
    public final EventLogger analytics;

    @Override
    public final void accept(final Object obj) {
        final EventLogger logger = this.analytics;
        final Integer heightHasCache = (Integer) obj;
        logger.log("banners", "1");
        logger.log("b_image_height", Integer.toString(heightHasCache.intValue()));
    }

    public BannerHeightSetter(final EventLogger analytics) {
        super();
        this.analytics = analytics;
    }
}
