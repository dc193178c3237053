/*
 * Saves and deletes per-item records in a private preferences file, keyed by item id.
 */
package com.codes.storage;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import app.model.ContentItem;

import java.sql.SQLException;

/**
 * Records kept per item id, as JSON in the app's preferences.
 */
public class ObjectStorage {
    private final SharedPreferences preferences;

    public ObjectStorage(Context context) {
        preferences = context.getSharedPreferences("stored_codes", Context.MODE_PRIVATE);
    }

    public void save(ContentItem item, StoredCodesObject object) {
        // Only the codes are written, as a JSON array string; saving again overwrites that key,
        // and apply() commits in the background.
        preferences.edit().putString(item.getId(), new JSONArray(object.codes).toString()).apply();
    }

    public void delete(ContentItem item) throws SQLException {
        preferences.edit().remove(item.getId()).apply();
    }
}
