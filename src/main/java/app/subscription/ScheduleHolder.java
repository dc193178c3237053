/*
 * Picks the Content whose segment window contains the current time, from the items that
 * ScheduleItemsFunction yields for d().
 */
package app.subscription;

import app.model.Content;
import app.model.Video;
import app.util.AppUtils;

import java.util.List;

public class ScheduleHolder extends f.r.t_2<ScheduleHolder.Schedule> {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Groups a list of Content with a start Video and an end Video.
     */
    public static class Schedule {
        public final Video start;
        public final Video end;
        public final List<Content> items;

        public Schedule(List<Content> items, Video start, Video end) {
            this.items = items;
            this.end = end;
            this.start = start;
        }
    }

    public Content getActiveItem() {
        List<Content> items = j.a.t_2.h(d()).f(ScheduleItemsFunction.INSTANCE).j(null);
        // A null or empty item list means no active item.
        if (items == null || items.isEmpty()) {
            return null;
        }

        final long now = AppUtils.currentTimeSeconds();
        // Items are checked in list order and the first match wins. The start is inclusive and the
        // end exclusive: at now 1000, a 900 to 1000 item is skipped and a 1000 to 1100 item
        // matches. An item with both times at the 0L fallback never matches.
        for (Content item : items) {
            long startTimeInSeconds = AppUtils.parseLongOrDefault(item.getSegmentStartTime(), 0L);
            long endTimeInSeconds = AppUtils.parseLongOrDefault(item.getSegmentEndTime(), 0L);

            if (now >= startTimeInSeconds && now < endTimeInSeconds) {
                return item;
            }
        }
        return null;
    }
}
