/*
 * Defers a storage.save of a ContentItem with its StoredCodesObject into a Callable; both are
 * captured at construction, and call always returns null.
 */
package app.storage;

import com.codes.storage.ObjectStorage;
import com.codes.storage.StoredCodesObject;

import app.model.ContentItem;

import java.util.concurrent.Callable;

public final class SaveStoredCodesTask implements Callable {
    public final ObjectStorage storage;
    public final ContentItem item;
    public final StoredCodesObject storedObject;

    public SaveStoredCodesTask(ObjectStorage storage, ContentItem item, StoredCodesObject storedObject) {
        this.storage = storage;
        this.item = item;
        this.storedObject = storedObject;
    }

    @Override
    public final Object call() {
        // Each call saves the same pair again, so running the task twice repeats the save.
        this.storage.save(this.item, this.storedObject);
        return null;
    }
}
