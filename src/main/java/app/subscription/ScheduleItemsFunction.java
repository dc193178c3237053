/*
 * Maps a schedule to its items field. The list itself is returned, not a copy, and a null schedule
 * throws.
 */
package app.subscription;

import app.model.Content;

import j.a.j0.g_2;

import java.util.List;

public final class ScheduleItemsFunction implements g_2<ScheduleHolder.Schedule, List<Content>> {
    public static final ScheduleItemsFunction INSTANCE = new ScheduleItemsFunction();

    @Override
    public final List<Content> apply(ScheduleHolder.Schedule schedule) {
        return schedule.items;
    }
}
