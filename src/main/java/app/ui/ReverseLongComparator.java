/*
 * Orders Long values from largest to smallest by comparing the second argument with the first.
 */
package app.ui;

import java.util.Comparator;

public final class ReverseLongComparator implements Comparator<Long> {

    public static final ReverseLongComparator INSTANCE = new ReverseLongComparator();

    @Override
    public final int compare(Long o1, Long o2) {
        return o2.compareTo(o1);
    }
}
