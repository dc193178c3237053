// Stand-in for the media library's LoadErrorHandlingPolicy (com.google.android.exoplayer2.upstream): its FallbackOptions, the load-error fallback options.
package com.google.android.exoplayer2.upstream;

/**
 * Declares only FallbackOptions and none of ExoPlayer's policy methods, such as
 * getRetryDelayMsFor.
 */
public interface LoadErrorHandlingPolicy {
    final class FallbackOptions {
        public final int numberOfLocations, numberOfExcludedLocations, numberOfTracks, numberOfExcludedTracks;

        public FallbackOptions(int numberOfLocations, int numberOfExcludedLocations, int numberOfTracks,
                int numberOfExcludedTracks) {
            this.numberOfLocations = numberOfLocations;
            this.numberOfExcludedLocations = numberOfExcludedLocations;
            this.numberOfTracks = numberOfTracks;
            this.numberOfExcludedTracks = numberOfExcludedTracks;
        }
    }
}
