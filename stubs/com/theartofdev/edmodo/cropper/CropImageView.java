// Stand-in for Android-Image-Cropper's CropImageView (not served): the shape, size option and result types the code names.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {
    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    /**
     * The library's enum also has SAMPLING, RESIZE_FIT and RESIZE_EXACT.
     */
    public enum RequestSizeOptions {
        NONE,
        // Scales down uniformly so both sides are at most the requested ones.
        RESIZE_INSIDE
    }

    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
