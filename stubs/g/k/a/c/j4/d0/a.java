// Stand-in for the media library's load-error fallback options (shrunk name g.k.a.c.j4.d0.a).
package g.k.a.c.j4.d0;

public final class a {
    public final int numberOfLocations, numberOfExcludedLocations, numberOfTracks, numberOfExcludedTracks;

    public a(int numberOfLocations, int numberOfExcludedLocations, int numberOfTracks,
             int numberOfExcludedTracks) {
        this.numberOfLocations = numberOfLocations;
        this.numberOfExcludedLocations = numberOfExcludedLocations;
        this.numberOfTracks = numberOfTracks;
        this.numberOfExcludedTracks = numberOfExcludedTracks;
    }
}
