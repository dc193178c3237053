/*
 * Holds ad breaks from an ad response and filters their ads against the user's purchases, which
 * are read from the app-wide services on each check. getFirst and isEmpty guard against a missing
 * or empty objects array. Each AdBreaks list accessor filters its array anew on every call, so
 * purchases made since the last call take effect.
 */
package app.net.model;

import com.codes.app.App;

import app.model.cue.Ad;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class AdResponse extends MessagesResponse {

    private AdBreaks[] objects;

    public AdResponse() {
        super();
    }

    public AdBreaks getFirst() {
        AdBreaks adBreaks = null;
        final AdBreaks[] objects = this.objects;
        int empty;
        // getFirst gives null when objects is null or empty.
        if (objects != null && objects.length != 0) {
            empty = 0;
        } else {
            empty = 1;
        }
        if (empty == 0) {
            adBreaks = this.objects[0];
        }
        return adBreaks;
    }

    public boolean isEmpty() {
        final AdBreaks[] objects = this.objects;
        boolean empty = false;
        if (objects == null || objects.length == 0) {
            empty = true;
        }
        return empty;
    }


    /**
     * Pre-roll, mid-roll and post-roll ads for one break set; any of the three arrays may be
     * absent.
     */
    public static class AdBreaks implements Serializable {
        private Ad[] midRoll;
        private Ad[] postRoll;
        private Ad[] preRoll;

        public AdBreaks() {
            super();
        }

        /**
         * A null array yields an immutable empty list. Otherwise it returns a new list of the ads
         * whose product id is not purchased, in array order.
         */
        public List<Ad> filterAvailable(final Ad[] array) {
            if (array == null) {
                return Collections.emptyList();
            }
            final Stream stream = Arrays.stream(array);
            final Stream filtered = stream.filter(new NotOwnedFilter(this));
            return (List<Ad>) filtered.collect(Collectors.toList());
        }

        public List<Ad> getMidRoll() {
            return this.filterAvailable(this.midRoll);
        }

        /**
         * Groups mid-roll ads by time offset divided by 10 with integer division, so offsets 120
         * and 129 share key 12. Owned ads and product offerings without content are left out.
         * Within a key, ads keep their array order. A missing mid-roll array gives an empty map.
         */
        public Map<Long, List<Ad>> groupMidRollsByTime() {
            final HashMap<Long, List<Ad>> groups = new HashMap<Long, List<Ad>>();
            for (final Ad ad : this.midRoll != null ? this.midRoll : new Ad[0]) {
                // product offerings without any content are skipped
                final boolean emptyOffering = "product_offering".equals(ad.getType())
                        && (ad.getItems().isEmpty() || ad.getItems().get(0) == null || ad.getItems().get(0).getItems().isEmpty());
                if (!emptyOffering && !App.instance.services.getPurchases().contains(ad.getProductId())) {
                    final long key = ad.getTimeOffset() / 10L;
                    List<Ad> list;
                    // The first ad for a key creates its list. For later ads, put just stores the
                    // same list again under that key.
                    if ((list = groups.get(key)) == null) {
                        list = new ArrayList<Ad>();
                    }
                    list.add(ad);
                    groups.put(key, list);
                }
            }
            return groups;
        }

        public List<Ad> getPostRoll() {
            return this.filterAvailable(this.postRoll);
        }

        public List<Ad> getPreRoll() {
            return this.filterAvailable(this.preRoll);
        }

        /**
         * Unlike groupMidRollsByTime, this does not skip empty product offerings, so it can be
         * true while the grouped map is empty.
         */
        public boolean hasMidRoll() {
            return !this.filterAvailable(this.midRoll).isEmpty();
        }
    }
}
