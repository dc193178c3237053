/*
 * Static capability check that gives true on API 18 and higher and false below it.
 */
package app.player;

import android.os.Build;

/**
 * What the player can play on this device. DASH needs the platform's MediaCodec/MediaDrm APIs
 * of Android 4.3 (API 18) or later.
 */
public final class PlayerFeatures {
    public static boolean supportsDash() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
