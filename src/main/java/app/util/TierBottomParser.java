package app.util;

/** The tier's bottom points as a number. */
public final class TierBottomParser extends PointsParser {
    public static final TierBottomParser INSTANCE = new TierBottomParser();
}
