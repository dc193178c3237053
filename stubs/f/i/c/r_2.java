// Stand-in for androidx.core.app.NotificationCompat.Builder (shrunk name f.i.c.r_2): c caps a text at 5 * 1024 chars.
package f.i.c;

public final class r_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public static CharSequence c(CharSequence cs) {
        return cs != null && cs.length() > MAX_CHARSEQUENCE_LENGTH ? cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : cs;
    }
}
