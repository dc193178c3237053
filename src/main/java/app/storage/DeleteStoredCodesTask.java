/*
 * Wraps one storage.delete of a ContentItem as a Callable whose result is always null; an
 * SQLException from delete propagates out of call.
 */
package app.storage;

import com.codes.storage.ObjectStorage;

import app.model.ContentItem;

import java.sql.SQLException;
import java.util.concurrent.Callable;

public final class DeleteStoredCodesTask implements Callable {
    public final ObjectStorage storage;
    public final ContentItem item;

    public DeleteStoredCodesTask(ObjectStorage storage, ContentItem item) {
        this.storage = storage;
        this.item = item;
    }

    @Override
    public final Object call() throws SQLException {
        this.storage.delete(this.item);
        return null;
    }
}
