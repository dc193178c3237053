package app.util;

/** The tier's top points as a number. */
public final class TierTopParser extends PointsParser {
    public static final TierTopParser INSTANCE = new TierTopParser();
}
