// Stand-in for the media library's ExoTrackSelection (com.google.android.exoplayer2.trackselection): a track selection.
package com.google.android.exoplayer2.trackselection;

public interface ExoTrackSelection {
    int length();

    /** True when the track at index is excluded at nowMs. */
    boolean isTrackExcluded(int index, long nowMs);
}
