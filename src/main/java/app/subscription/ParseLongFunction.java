/*
 * Reads a Content's segment start time string as a Long through AppUtils.parseLongOrDefault with a
 * 0L fallback, the same parsing ScheduleHolder uses.
 */
package app.subscription;

import app.model.Content;
import app.util.AppUtils;

import j.a.j0.g_2;

public final class ParseLongFunction implements g_2<Content, Long> {

    public static final ParseLongFunction INSTANCE = new ParseLongFunction();

    @Override
    public final Long apply(Content content) {
        return AppUtils.parseLongOrDefault(content.getSegmentStartTime(), 0L);
    }
}
