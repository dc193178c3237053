/*
 * Checks that an item's stored codes are written to the stored_codes preferences as a JSON array
 * under the item's id, and removed again. UnknownIdFilter accepts the item only while its id has
 * no entry there.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.codes.app.App;
import com.codes.storage.ObjectStorage;
import com.codes.storage.PersistentList;
import com.codes.storage.StoredCodesObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.Video;

@RunWith(RobolectricTestRunner.class)
public class StoredCodesTest {
    @Test
    public void storedCodesSaveAndDelete() throws Exception {
        ObjectStorage storage = new ObjectStorage(App.instance);
        Video item = new Video();
        item.setId("v1");
        PersistentList codes = new PersistentList();
        codes.add("A1");
        codes.add("B2");
        // The mapper turns the item and the code list into the record that the save task writes.
        StoredCodesObject record = (StoredCodesObject) new StoredCodesMapper(codes).apply(item);
        // Both tasks return null when done.
        assertNull(new SaveStoredCodesTask(storage, item, record).call());
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences stored = App.instance.getSharedPreferences("stored_codes", 0);
        assertEquals("[\"A1\",\"B2\"]", stored.getString("v1", null));
        // While v1 is stored the filter rejects the item; after the delete it accepts it again.
        assertFalse(new UnknownIdFilter(stored.getAll().keySet()).test(item));

        assertNull(new DeleteStoredCodesTask(storage, item).call());
        assertFalse(stored.contains("v1"));
        assertTrue(new UnknownIdFilter(stored.getAll().keySet()).test(item));
    }
}
