/*
 * Delegates to AppUtils.parseIntOrDefault, so any text that method accepts counts, with 0 as the
 * fallback.
 */
package app.util;

import java.util.function.Function;

/** Points text to a number, 0 where it is not one (see parseIntOrDefault). */
public final class PointsParser implements Function<String, Integer> {
    public static final PointsParser INSTANCE = new PointsParser();

    @Override
    public Integer apply(String points) {
        return AppUtils.parseIntOrDefault(points, 0);
    }
}
