/*
 * Reads favourite status from a private preferences file named local_content.
 */
package com.codes.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;

/**
 * The user's locally kept content: favourites are a set of primary ids in shared preferences.
 */
public class LocalContentManager {
    private final SharedPreferences prefs;

    public LocalContentManager(Context context) {
        prefs = context.getSharedPreferences("local_content", Context.MODE_PRIVATE);
    }

    public boolean isFavorite(String primaryId) {
        // A missing set reads as empty, so an unknown id is never a favourite.
        return prefs.getStringSet("favorites", Collections.emptySet()).contains(primaryId);
    }
}
