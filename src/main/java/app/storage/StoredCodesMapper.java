/*
 * Maps each ContentItem to a new StoredCodesObject paired with the one PersistentList given at
 * construction; input that is not a ContentItem throws ClassCastException.
 */
package app.storage;

import com.codes.storage.PersistentList;
import com.codes.storage.StoredCodesObject;

import app.model.ContentItem;

import j.a.j0.g_2;

public final class StoredCodesMapper implements g_2 {
    public final PersistentList list;

    @Override
    public final Object apply(Object obj) {
        ContentItem item = (ContentItem) obj;
        PersistentList persistentList = this.list;
        return new StoredCodesObject(item, persistentList);
    }

    public StoredCodesMapper(PersistentList list) {
        this.list = list;
    }
}
