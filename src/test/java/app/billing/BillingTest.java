/*
 * Robolectric tests of the billing flow against a stub server and a billing client whose products
 * and purchases the tests fill in themselves. setUp starts the server and takes the shared
 * purchase manager, its billing manager and the sku repository. connectStore makes the store
 * service resolvable, loads the two product JSONs and connects, then waits for the restore to log.
 * Each test drives a purchase through ProxyBillingActivity, or calls the verification callback
 * directly. It then checks the requests the server received, the repository's state message and
 * purchases, and the stored transactions. tearDown stops whichever server is current.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.codes.app.App;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

import app.ConfigManager;
import app.billing.receipt.PurchaseTransaction;
import app.core.net.ApiClient;
import app.model.store.ContentItem;
import app.net.ApiResult;
import app.net.model.PurchaseResponse;
import app.subscription.UserSubscription;
import server.Serving;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Product JSON for the one-time rental and the monthly subscription; the price and currency in
     * RENTAL are what a stored rental purchase is expected to carry.
     */
    static final String RENTAL = "{\"productId\":\"movie_rental\",\"type\":\"inapp\",\"skuDetailsToken\":\"d1\","
            + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"€1.99\",\"priceCurrencyCode\":\"EUR\"}}";
    static final String PREMIUM = "{\"productId\":\"premium_monthly\",\"type\":\"subs\",\"skuDetailsToken\":\"d2\","
            + "\"subscriptionOfferDetails\":[{\"offerIdToken\":\"o1\",\"pricingPhases\":[{\"formattedPrice\":\"€4.99\",\"priceCurrencyCode\":\"EUR\"}]}]}";

    StubServer server;
    PurchaseManager purchases;
    GooglePlayBillingManager billing;
    SkuRepository repository;

    @Before
    public void setUp() throws Exception {
        server = Serving.start();
        purchases = App.instance.services.purchaseManager();
        billing = purchases.billing;
        repository = App.instance.component.skuRepository();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The lambda returns the supplier itself once the condition holds and null before that, so
     * Serving.await yields non-null only when the wait succeeded; otherwise assertNotNull fails
     * the test.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        assertNotNull(Serving.await(() -> done.getAsBoolean() ? done : null));
    }

    /**
     * Builds a store purchase of movie_rental from raw JSON with the given token and state; the
     * signature is "sig-" plus the token, which verifiedResultIsAcknowledgedAndStored looks for in
     * the stored purchase.
     */
    static Purchase purchase(String token, int state) throws Exception {
        return new Purchase("{\"productId\":\"movie_rental\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":" + state + "}", "sig-" + token);
    }

    /**
     * Looks the product up by sku in the loaded app config; an unknown sku fails the test with the
     * sku as the message.
     */
    static ContentItem product(String sku) {
        for (ContentItem item : ConfigManager.appConfig.getServices().get().getServiceList().getProducts()) {
            if (item.getSku().equals(sku)) {
                return item;
            }
        }
        throw new AssertionError(sku);
    }

    /** The test's own store: the store service resolves, sells the two products, and the client connects. */
    g.b.a.a.c connectStore() throws Exception {
        // Registering a resolvable service in the store package for the bind intent gives the
        // connection attempt a service to bind to.
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "StoreService";
        shadowOf(App.instance.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
        g.b.a.a.c client = (g.b.a.a.c) billing.billingClient;
        client.products.put("movie_rental", new g.b.a.a.i_2(RENTAL));
        client.products.put("premium_monthly", new g.b.a.a.i_2(PREMIUM));
        billing.startConnection();
        // Connecting ends with the restore, on the store's thread: wait until it has read the store's purchases.
        await(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("processPurchases")));
        return client;
    }

    /**
     * A verification counts as sent when the server saw verify_purchase with exactly this token as
     * its receipt parameter.
     */
    boolean verifyRequested(String token) {
        return server.received.stream().anyMatch(r -> r.endpoint.equals("verify_purchase") && token.equals(r.params.get("receipt")));
    }

    /**
     * Without connectStore the client is not connected and holds no product details. A purchase
     * therefore starts no activity, reports the product as unavailable and leaves nothing owned.
     */
    @Test
    public void startLeavesBillingUnavailableAndNothingOwned() {
        assertTrue(billing.inAppSkus.contains("movie_rental"));
        assertTrue(billing.pendingSkus.contains("premium_monthly"));
        assertEquals(0, ((g.b.a.a.c) billing.billingClient).a);
        assertTrue(billing.skuDetailsById.isEmpty());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        purchases.purchase(activity, product("movie_rental"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Product not available: movie_rental", repository.state.value);
        assertTrue(repository.purchases.isEmpty());
        assertTrue(App.instance.services.getPurchases().isEmpty());
    }

    /**
     * On the first pass the store holds no purchase, so the flow ends as a cancellation and no
     * verification is sent. On the second pass the store holds tok1, so the receipt is sent and
     * the stub server's default answer refuses it, leaving the transaction invalid and nothing
     * owned.
     */
    @Test
    public void storePurchaseIsUnpaidUnlessMarkedAndServerRefusesPaidOne() throws Exception {
        g.b.a.a.c client = connectStore();
        assertEquals("premium_monthly", billing.findSkuDetails("premium_monthly").a.c);
        assertNull(billing.findSkuDetails("unknown").a);
        assertTrue(new SkuRegistryFilter(billing).test("movie_rental"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        purchases.purchase(activity, product("movie_rental"));
        Intent flow = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), flow.getComponent().getClassName());
        assertTrue(flow.hasExtra("BUY_INTENT"));
        Robolectric.buildActivity(ProxyBillingActivity.class, flow).create();
        await(() -> "User canceled.".equals(repository.state.value));
        assertTrue(server.received.stream().noneMatch(r -> r.endpoint.equals("verify_purchase")));

        client.purchases.add(purchase("tok1", 1));
        purchases.purchase(activity, product("movie_rental"));
        Robolectric.buildActivity(ProxyBillingActivity.class, shadowOf(activity).getNextStartedActivity()).create();
        await(() -> "purchase not verified: movie_rental".equals(repository.state.value));
        assertTrue(verifyRequested("tok1"));
        assertFalse(purchases.transactionStore.findByToken("tok1").a.isValid());
        assertTrue(repository.purchases.isEmpty());
        assertTrue(App.instance.services.getPurchases().isEmpty());
    }

    @Test
    public void verifiedResultIsAcknowledgedAndStored() throws Exception {
        g.b.a.a.c client = connectStore();
        // The verification callback is driven directly with a success response. The purchase is
        // both held by the client and tracked, so the stored purchase picks up its price, currency
        // and signature.
        Purchase owned = purchase("tok2", 1);
        client.purchases.add(owned);
        purchases.trackPurchase("tok2", product("movie_rental"));
        PurchaseResponse verified = ApiClient.gson.fromJson(
                "{\"purchase_success\":true,\"purchases\":[{\"sku\":\"movie_rental\"}]}", PurchaseResponse.class);
        new PurchaseVerifiedCallback(billing, owned).onResult(new ApiResult<>(verified, null));
        await(() -> repository.purchases.size() == 1);
        // Idling the main looper runs anything posted there before the state value and the stored
        // transaction are checked.
        shadowOf(Looper.getMainLooper()).idle();
        String stored = new Gson().toJson(repository.purchases.get(0));
        assertTrue(stored, stored.contains("€1.99") && stored.contains("EUR") && stored.contains("sig-tok2"));
        assertEquals(Integer.valueOf(1), repository.state.getValue());
        assertTrue(purchases.transactionStore.findByToken("tok2").a.isValid());
        assertTrue(App.instance.services.getPurchases().contains("movie_rental"));

        // A purchase the store does not hold fails the acknowledgement and is not stored.
        new PurchaseVerifiedCallback(billing, purchase("tok3", 1)).onResult(new ApiResult<>(verified, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, repository.purchases.size());
    }

    @Test
    public void grantedPurchaseSignsInTheAnswersUser() throws Exception {
        // The test's own server grants the purchase and answers the user with the permission it gave.
        server.handlers.put("verify_purchase", r -> StubServer.Reply.json(200, JsonParser.parseString("{\"purchase_success\":true,"
                + "\"purchases\":[{\"sku\":\"movie_rental\"}],\"user\":{\"type\":\"user\",\"id\":\"1\",\"permissions\":[\"PR\"]}}")));
        g.b.a.a.c client = connectStore();
        client.purchases.add(purchase("tok7", 1));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        purchases.purchase(activity, product("movie_rental"));
        Robolectric.buildActivity(ProxyBillingActivity.class, shadowOf(activity).getNextStartedActivity()).create();
        await(() -> repository.purchases.size() == 1);
        // The permission granted in the answer's user is visible through UserSubscription once the
        // purchase is stored.
        assertTrue(UserSubscription.INSTANCE.getValue().getPermissions().contains("PR"));
    }

    @Test
    public void connectingRestoresStorePurchasesWithValidTransactionsOnly() throws Exception {
        // There are three store purchases: tok4 has a saved verified transaction, tok5 is only
        // tracked, and "pending" has state 4. The restore sends only tok4, which the default
        // server refuses.
        g.b.a.a.c client = (g.b.a.a.c) billing.billingClient;
        PurchaseTransaction kept = new PurchaseTransaction("tok4", product("movie_rental"));
        kept.verified = true;
        purchases.transactionStore.save(kept);
        purchases.trackPurchase("tok5", product("movie_rental"));
        client.purchases.add(purchase("tok4", 1));
        client.purchases.add(purchase("tok5", 1));
        client.purchases.add(purchase("pending", 4));
        connectStore();
        await(() -> "purchase not verified: movie_rental".equals(repository.state.value));
        assertTrue(verifyRequested("tok4"));
        assertFalse(verifyRequested("tok5"));
        assertFalse(verifyRequested("pending"));
        assertTrue(repository.purchases.isEmpty());
        // "Already owned" re-queries the store on this (main) thread, which the answer must not need.
        billing.f(g.b.a.a.c0.a(7, "Item is already owned."), null);
    }

    @Test
    public void restoreWithTheServerDownKeepsTheVerifiedPurchaseForTheNextRestore() throws Exception {
        // With the server stopped, the restore cannot verify tok6, and its saved transaction stays
        // valid rather than being marked unverified.
        PurchaseTransaction kept = new PurchaseTransaction("tok6", product("movie_rental"));
        kept.verified = true;
        purchases.transactionStore.save(kept);
        ((g.b.a.a.c) billing.billingClient).purchases.add(purchase("tok6", 1));
        server.stop();
        connectStore();
        await(() -> repository.state.value != null);
        assertTrue(purchases.transactionStore.findByToken("tok6").a.isValid());

        // Online again, the next restore sends the receipt; the server's refusal marks it unverified.
        server = Serving.start();
        // A second restore is started directly on the billing manager, now with the server
        // reachable.
        billing.queryPurchases(true);
        await(() -> "purchase not verified: movie_rental".equals(repository.state.value));
        assertTrue(verifyRequested("tok6"));
        assertFalse(purchases.transactionStore.findByToken("tok6").a.isValid());
    }
}
