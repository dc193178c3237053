/*
 * Predicate that keeps an ad only when its product id is not in the app-wide purchase set, looked
 * up at test time; the AdBreaks passed in is stored.
 */
package app.net.model;

import com.codes.app.App;

import app.model.cue.Ad;

import java.util.function.Predicate;

public final class NotOwnedFilter implements Predicate {
    public final AdResponse.AdBreaks adBreaks;

    @Override
    public final boolean test(final Object ad) {
        return !App.instance.services.getPurchases().contains(((Ad) ad).getProductId());
    }

    public NotOwnedFilter(final AdResponse.AdBreaks adBreaks) {
        super();
        this.adBreaks = adBreaks;
    }
}
