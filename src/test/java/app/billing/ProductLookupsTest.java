/*
 * Checks the billing lookup helpers against the bundled product config: the TVOD expiry filter,
 * the owned-sku and subscription filters, the argument checks of the detail mapper, and how
 * ProductTitleMapper finds a title through tracked purchases.
 */
package app.billing;

import static app.billing.BillingTest.product;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.codes.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import app.model.store.ContentItem;

@RunWith(RobolectricTestRunner.class)
public class ProductLookupsTest {
    @Test
    public void filtersAndMappersKeepTheirRules() {
        // The expiry filter matches the lowercase id only; the uppercase form is rejected.
        assertFalse(TvodExpiryFilter.INSTANCE.test("MOVIE_TVOD_EXP"));
        assertTrue(TvodExpiryFilter.INSTANCE.test("movie_tvod_exp"));

        ContentItem rental = product("movie_rental");
        Set<String> owned = new HashSet<>();
        // Adding to the set after the filter is built changes its answer, so the filter reads the
        // live set rather than a snapshot.
        SkuSetFilter ownedFilter = new SkuSetFilter(owned);
        assertFalse(ownedFilter.test(rental));
        owned.add("movie_rental");
        assertTrue(ownedFilter.test(rental));
        assertFalse(SubscriptionFilter.INSTANCE.test(rental));
        assertTrue(SubscriptionFilter.INSTANCE.test(product("premium_monthly")));

        // The mapper rejects an unknown type, a null sku and a null type, each with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ProductDetailsMapper("first_party").apply("x"));
        assertThrows(IllegalArgumentException.class, () -> new ProductDetailsMapper("inapp").apply(null));
        assertThrows(IllegalArgumentException.class, () -> new ProductDetailsMapper(null).apply("x"));
    }

    @Test
    public void productTitleComesFromAStoredTransactionWithUrl() {
        PurchaseManager purchases = App.instance.services.purchaseManager();
        ProductTitleMapper titles = new ProductTitleMapper(purchases);
        // Only premium_monthly is tracked at this point, so the rental has no title yet.
        purchases.trackPurchase("t1", product("premium_monthly"));
        assertNull(titles.apply("movie_rental"));
        // Tracked after the first lookup, it has its title.
        purchases.trackPurchase("t2", product("movie_rental"));
        assertEquals("Movie rental", titles.apply("movie_rental"));
        // A URL lookup also yields the rental's title, while the tracked subscription still maps
        // to null.
        assertEquals("Movie rental", titles.apply("https://127.0.0.1/rental"));
        assertNull(titles.apply("premium_monthly"));
    }
}
