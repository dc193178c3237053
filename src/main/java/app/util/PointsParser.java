package app.util;

/** Points text to a number, 0 where it is not one (see parseIntOrDefault). */
public class PointsParser implements j.a.j0.g_2<String, Integer> {
    public static final PointsParser INSTANCE = new PointsParser();

    @Override
    public Integer apply(String points) {
        return AppUtils.parseIntOrDefault(points, 0);
    }
}
