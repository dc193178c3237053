/*
 * Connects to the Google Play billing service, loads product details for the registered SKUs and
 * sends purchases to the app's purchase manager for verification. startConnection either binds the
 * service or passes a setup result to e, and e runs querySkuDetails when that result's code is 0.
 * querySkuDetails sends in-app and subscription SKUs as one "inapp" query and hands pending SKUs
 * to a follow-up task. Purchase updates arrive in f, which processes them, re-queries owned
 * purchases, reconnects or reports an error. Shared state is billingClient, the SKU sets and
 * skuDetailsById, which toPurchaseModel reads for prices.
 */
package app.billing;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.android.billingclient.api.Purchase;
import com.codes.app.App;

import g.b.a.a.b;
import g.b.a.a.d;

import j.a.k0.b2;
import j.a.k0.n2;
import j.a.t_2;

import app.billing.receipt.PurchaseTransaction;
import app.model.store.ContentItem;
import app.model.data.PurchaseDetails;
import app.purchase.PurchaseInfo;
import common.util.Streams;
import core.billing.PurchaseInfoFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class GooglePlayBillingManager extends SkuRegistryBase implements g.b.a.a.j_2, d {
    /**
     * Assigned from outside. startConnection does nothing while it is null, and
     * querySkuDetailsByType then goes straight to its follow-up runnable.
     */
    public b billingClient;
    /**
     * querySkuDetails merges inAppSkus and subscriptionSkus into one "inapp" details query and
     * passes pendingSkus separately to SubsQueryTask.
     */
    public final Set<String> inAppSkus = new HashSet<>();
    public final Set<String> subscriptionSkus = new HashSet<>();
    public final Set<String> pendingSkus = new HashSet<>();
    /**
     * Read by findSkuDetails and therefore toPurchaseModel. Every querySkuDetails call clears it
     * first.
     */
    public final Map<String, g.b.a.a.i_2> skuDetailsById = new HashMap<>();

    public GooglePlayBillingManager() {
        t.a.a.d.g("Init Google IAPManager", new Object[0]);
    }

    public t_2<b> observeClient() {
        return t_2.h(this.billingClient).a(g.b.a.a.b::a);
    }

    /**
     * Does nothing when billingClient is null or its a() returns true.
     */
    public final void startConnection() {
        b bVar = this.billingClient;
        if (bVar != null && !bVar.a()) {
            t.a.a.d.a("Start Connection", new Object[0]);
            g.b.a.a.c client = (g.b.a.a.c) this.billingClient;
            // Every path below that does not bind ends by passing a result to e, so setup outcomes
            // are handled in one place.
            if (client.a()) {
                g.k.a.e.j.k.t_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                client.i(g.b.a.a.a0.b(6));
                e(g.b.a.a.c0.i);
            } else {
                // Field a decides the branch: values 1 and 3 are rejected with their own results,
                // and any other value starts a bind and sets the field to 1.
                int state = client.a;
                // errorCode stays 1 only when a service resolves but its serviceInfo is null. The
                // other failed paths below set 39, 40 or 41.
                int errorCode = 1;
                if (state == 1) {
                    g.k.a.e.j.k.t_2.e("BillingClient",
                            "Client is already in the process of connecting to billing service.");
                    g.b.a.a.f_2 connecting = g.b.a.a.c0.d;
                    client.h(g.b.a.a.a0.a(37, 6, connecting));
                    e(connecting);
                } else if (client.a == 3) {
                    g.k.a.e.j.k.t_2.e("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    g.b.a.a.f_2 closed = g.b.a.a.c0.j;
                    client.h(g.b.a.a.a0.a(38, 6, closed));
                    e(closed);
                } else {
                    client.a = 1;
                    g.k.a.e.j.k.t_2.d("BillingClient", "Starting in-app billing setup.");
                    client.h = new g.b.a.a.y(client, this);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        // Only the first resolved service is considered.
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String name = serviceInfo.name;
                            // The bind is attempted only when that service is in the
                            // com.android.vending package and has a class name. Otherwise
                            // errorCode becomes 40.
                            if ("com.android.vending".equals(packageName) && name != null) {
                                ComponentName componentName = new ComponentName(packageName, name);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(componentName);
                                bindIntent.putExtra("playBillingLibraryVersion", client.b);
                                // A successful bind returns here without calling e.
                                if (client.e.bindService(bindIntent, client.h, 1)) {
                                    g.k.a.e.j.k.t_2.d("BillingClient", "Service was bonded successfully.");
                                    return;
                                }
                                g.k.a.e.j.k.t_2.e("BillingClient", "Connection to Billing service is blocked.");
                                errorCode = 39;
                            } else {
                                g.k.a.e.j.k.t_2.e("BillingClient", "The device doesn't have valid Play Store.");
                                errorCode = 40;
                            }
                        }
                    } else {
                        errorCode = 41;
                    }
                    // Field a is reset to 0 before reporting. If it stayed at 1, the next
                    // startConnection call would take the already-connecting branch instead of
                    // retrying.
                    client.a = 0;
                    g.k.a.e.j.k.t_2.d("BillingClient", "Billing service unavailable on device.");
                    g.b.a.a.f_2 unavailable = g.b.a.a.c0.c;
                    client.h(g.b.a.a.a0.a(errorCode, 6, unavailable));
                    e(unavailable);
                }
            }
        }
    }

    /**
     * Wraps skuDetailsById and applies SkuDetailsLookup for the id. Callers read field a of the
     * result and treat null as no details.
     */
    public final t_2<g.b.a.a.i_2> findSkuDetails(String str) {
        t.a.a.d.a("findSkuDetails: %s", str);
        return t_2.g(this.skuDetailsById).f(new SkuDetailsLookup(str));
    }

    public final PurchaseDetails toPurchaseModel(Purchase purchase) {
        String fallbackPrice = null;
        // Returns null for a null purchase or a purchase with no SKUs. Otherwise only the first
        // SKU is priced.
        if (purchase != null && ((ArrayList) purchase.a()).size() != 0) {
            AtomicReference currencyCode = new AtomicReference<>();
            AtomicReference price = new AtomicReference<>();
            Object found = findSkuDetails((String) ((ArrayList) purchase.a()).get(0)).a;
            // Without cached details for that SKU, price and currency code stay null in the model.
            if (found != null) {
                g.b.a.a.i_2 skuDetails = (g.b.a.a.i_2) found;
                String code;
                String formatted;
                // One-time products have a single offer; subscriptions use the first pricing phase of the first offer.
                if (skuDetails.d.equalsIgnoreCase("inapp")) {
                    code = skuDetails.a().b;
                    formatted = skuDetails.a().a;
                } else {
                    // Needs at least one offer with at least one pricing phase. An empty list
                    // throws IndexOutOfBoundsException.
                    code = ((g.b.a.a.i_2.b) ((g.b.a.a.i_2.d) skuDetails.h.get(0)).b.a.get(0)).b;
                    formatted = ((g.b.a.a.i_2.b) ((g.b.a.a.i_2.d) skuDetails.h.get(0)).b.a.get(0)).a;
                }
                currencyCode.set(code);
                price.set(formatted);
            }
            String currency = currencyCode.get() != null ? (String) currencyCode.get() : null;
            String priceText = price.get() != null ? (String) price.get() : fallbackPrice;
            PurchaseDetails model = new PurchaseDetails();
            model.setPrice(priceText);
            model.setCurrencyCode(currency);
            // Signature and JSON come from Purchase fields b and a. They are set even when no
            // details were found.
            model.setSignature(purchase.b);
            model.setPurchaseJson(purchase.a);
            return model;
        }
        return null;
    }

    /**
     * Setup result handler. Code 0 reloads product details; any other code only logs the message,
     * so nothing here retries.
     */
    public void e(g.b.a.a.f_2 result) {
        int code = result.a_4;
        String message = result.b;
        t.a.a.b log = t.a.a.d;
        log.a("onBillingSetupFinished %1$d %2$s", Integer.valueOf(code), message);
        if (code == 0) {
            querySkuDetails();
        } else {
            log.c(message);
        }
    }

    /**
     * Code -1 reconnects and 7 re-queries owned purchases with z false. Code 0 processes the
     * delivered purchases unless the list is null. Any other code is logged and passed to the
     * purchase manager's onPurchaseError.
     */
    public void f(g.b.a.a.f_2 result, List<Purchase> list) {
        t.a.a.b log = t.a.a.d;
        log.a("onPurchasesUpdated with code: %d and message: %s", Integer.valueOf(result.a_4), result.b);
        int code = result.a_4;
        if (code != -1) {
            if (code != 0) {
                if (code != 7) {
                    log.k(result.b);
                    App.instance.services.purchaseManager().onPurchaseError(result.b);
                } else {
                    log.a(result.b);
                    queryPurchases(false);
                }
            } else if (list != null) {
                processPurchases(false, list);
            }
        } else {
            startConnection();
        }
    }

    /**
     * z marks a restore. Purchases go into a HashSet first, so duplicates by Purchase equality are
     * verified once.
     */
    public final void processPurchases(boolean z, Collection<Purchase> collection) {
        t.a.a.d.a("processPurchases %d", Integer.valueOf(collection.size()));
        HashSet hashSet = new HashSet(collection.size());
        for (Purchase purchase : collection) {
            int i2;
            // A missing purchaseState defaults to 1, so only an explicit 4 counts as pending.
            // Pending purchases are logged when they have a SKU and are never verified.
            if (purchase.c.optInt("purchaseState", 1) != 4) {
                i2 = 1;
            } else {
                i2 = 2;
            }
            if (i2 == 1) {
                hashSet.add(purchase);
            } else {
                int i3;
                if (purchase.c.optInt("purchaseState", 1) != 4) {
                    i3 = 1;
                } else {
                    i3 = 2;
                }
                if (i3 == 2 && ((ArrayList) purchase.a()).size() > 0) {
                    t.a.a.d.k("purchase %s is pending", ((ArrayList) purchase.a()).get(0));
                }
            }
        }
        for (Purchase purchase2 : (HashSet<Purchase>) hashSet) {
            t.a.a.b log = t.a.a.d;
            log.a("verify receipt from service", new Object[0]);
            // On restore, currentRequest is replaced for each purchase. The stored transaction for
            // its token is filtered by isValid and then mapped through TransactionToRequest.
            if (z) {
                PurchaseManager restoring = App.instance.services.purchaseManager();
                String restoreToken = purchase2.b();
                Objects.requireNonNull(restoring);
                log.a("Restore PurchaseTransaction %s", restoreToken);
                restoring.currentRequest = restoring.transactionStore.findByToken(restoreToken)
                        .b(PurchaseTransaction::isValid).f(TransactionToRequest.INSTANCE);
            }
            PurchaseManager manager = App.instance.services.purchaseManager();
            String token = purchase2.b();
            PurchaseVerifiedCallback callback = new PurchaseVerifiedCallback(this, purchase2);
            // Without a current request, the purchase is neither tracked nor verified.
            Object current = manager.currentRequest.a;
            if (current != null) {
                PurchaseRequest request = (PurchaseRequest) current;
                Objects.requireNonNull(manager);
                manager.trackPurchase(token, request.item);
                t_2 stored = manager.transactionStore.findByToken(token).f(new TransactionToPurchaseInfo(manager, request));
                ContentItem item = request.item;
                // A stored transaction's PurchaseInfo takes precedence over a fresh one built from
                // the request item's SKU and this token.
                Object purchaseInfo = PurchaseInfoFactory.create(item, item.getSku(), token);
                Object storedInfo = stored.a;
                if (storedInfo != null) {
                    purchaseInfo = storedInfo;
                }
                // PurchaseVerifiedCallback receives this manager and the purchase being verified.
                manager.verifyPurchase((PurchaseInfo) purchaseInfo, request, callback);
            }
        }
    }

    public final void queryPurchases(boolean z) {
        boolean subscriptionsSupported = false;
        t.a.a.b log = t.a.a.d;
        log.a("queryPurchases", new Object[0]);
        // In-app purchases are always queried. Subscriptions are added only when the support check
        // below yields code 0, which needs a non-null client.
        Set hashSet = new HashSet(queryPurchasesByType("inapp"));
        b bVar = this.billingClient;
        if (bVar != null) {
            g.b.a.a.c cVar = (g.b.a.a.c) bVar;
            g.b.a.a.f_2 result;
            // The support result is chosen here: c0.j when client a() is false, otherwise c0.i or
            // c0.l depending on field i.
            if (!cVar.a()) {
                result = g.b.a.a.c0.j;
                if (result.a_4 != 0) {
                    cVar.h(g.b.a.a.a0.a(2, 5, result));
                } else {
                    cVar.i(g.b.a.a.a0.b(5));
                }
            } else {
                g.b.a.a.f_2 okResult = g.b.a.a.c0.a;
                if (cVar.i) {
                    result = g.b.a.a.c0.i;
                } else {
                    result = g.b.a.a.c0.l;
                }
                cVar.j(result, 9, 2);
            }
            int code = result.a_4;
            // Code -1 restarts the connection and leaves subscriptions unqueried for this call.
            // Any other non-zero code is only logged.
            if (code != -1) {
                if (code != 0) {
                    log.c("isSubscriptionSupported() error: %s", result.b);
                } else {
                    subscriptionsSupported = true;
                }
            } else {
                startConnection();
            }
        }
        // Subscription purchases are only queried when the client supports them.
        if (subscriptionsSupported) {
            hashSet.addAll(queryPurchasesByType("subs"));
        }
        processPurchases(z, hashSet);
    }

    /**
     * Returns the list as handed to ProductQueryFunction; it holds only what that action added
     * before this returns.
     */
    public final List<Purchase> queryPurchasesByType(String str) {
        t.a.a.d.a("queryPurchases: %s", str);
        ArrayList<Purchase> arrayList = new ArrayList<>();
        j.a.i0.a completion = new j.a.i0.a();
        g.b.a.a.l_2.a builder = new g.b.a.a.l_2.a();
        // The builder's field a carries the product type; the callers shown pass "inapp" or
        // "subs".
        builder.a = str;
        g.b.a.a.l_2 params = new g.b.a.a.l_2(builder);
        observeClient().f(new ProductQueryFunction(params, completion, arrayList));
        return arrayList;
    }

    public final void querySkuDetails() {
        t.a.a.d.a("querySKUDetails", new Object[0]);
        // Copies are taken so changes to the SKU sets do not alter this query. In-app and
        // subscription SKUs both go in the "inapp" query; pending SKUs follow via
        // SubsQueryTask.
        List linkedList = new LinkedList(this.inAppSkus);
        linkedList.addAll(this.subscriptionSkus);
        LinkedList linkedList2 = new LinkedList(this.pendingSkus);
        // Because both caches are cleared here, lookups made before new results are stored find
        // nothing.
        this.skus.clear();
        this.skuDetailsById.clear();
        querySkuDetailsByType("inapp", linkedList, new SubsQueryTask(this, linkedList2));
    }

    public final void querySkuDetailsByType(String str, List<String> list, Runnable runnable) {
        t.a.a.d.a("querySKUDetails: type - %s, list - %d", str, Integer.valueOf(list.size()));
        // With no client or an empty SKU list, the follow-up runnable runs at once, so the chain
        // started in querySkuDetails still advances.
        if (this.billingClient != null && !list.isEmpty()) {
            n2 skuStream = Streams.stream(list);
            // ProductDetailsMapper maps each SKU to a product entry of type str, and the entries
            // are collected into a list.
            n2 productStream = ((b2) skuStream).F(new ProductDetailsMapper(str));
            j.a.k0.i_2 collector = j.a.k0.d0.c();
            List products = (List) ((b2) productStream).f(collector);
            b bVar = this.billingClient;
            g.b.a.a.k_2.a builder = new g.b.a.a.k_2.a();
            if (products == null || products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet productTypes = new HashSet<>();
            for (g.b.a.a.k_2.b product : (List<g.b.a.a.k_2.b>) products) {
                // Entries of type "play_pass_subs" are ignored in the type check. For example, two
                // "inapp" entries plus one "play_pass_subs" give a set of size 1 and pass, while
                // "inapp" mixed with "subs" throws.
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            builder.a = g.k.a.e.j.k.e_2.w(products);
            g.b.a.a.k_2 params = new g.b.a.a.k_2(builder);
            ProductDetailsListener listener = new ProductDetailsListener(this, runnable);
            g.b.a.a.c cVar = (g.b.a.a.c) bVar;
            // Each of the three failure paths below calls the listener with its result and an
            // empty list.
            if (!cVar.a()) {
                g.b.a.a.f_2 disconnected = g.b.a.a.c0.j;
                cVar.h(g.b.a.a.a0.a(2, 7, disconnected));
                listener.a(disconnected, new ArrayList<>());
            } else if (!cVar.s) {
                g.k.a.e.j.k.t_2.e("BillingClient", "Querying product details is not supported.");
                g.b.a.a.f_2 unsupported = g.b.a.a.c0.r;
                cVar.h(g.b.a.a.a0.a(20, 7, unsupported));
                listener.a(unsupported, new ArrayList<>());
            } else if (cVar.g(new g.b.a.a.r_2(cVar, params, listener), 30000L, new g.b.a.a.s_2(cVar, listener), cVar.b()) == null) {
                g.b.a.a.f_2 failure = cVar.d();
                cVar.h(g.b.a.a.a0.a(25, 7, failure));
                listener.a(failure, new ArrayList<>());
            }
        } else {
            runnable.run();
        }
    }
}
