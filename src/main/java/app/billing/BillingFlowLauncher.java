/*
 * Starts a purchase screen for the products in a parameter object. accept takes a client and runs
 * a chain of capability checks, each of which can return early. It then either builds a Bundle of
 * purchase options or takes a shorter path with only the product id and type. Either way it
 * submits a task through the client's g method and waits up to 5000 ms for a response Bundle. A
 * response code of 0 starts ProxyBillingActivity with the returned BUY_INTENT. A null future, a
 * non-zero code, a timeout, a cancellation or any other exception ends the call without starting
 * the activity.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import g.b.a.a.b;
import g.b.a.a.q0;
import g.k.a.e.j.k.t_2;

import j.a.j0.d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BillingFlowLauncher implements d {
    public final g.b.a.a.e_2 billingClient;
    public final Activity activity;

    public BillingFlowLauncher(Activity activity, g.b.a.a.e_2 billingClient) {
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override
    public final void accept(Object o) {
        SkuDetails skuDetails;
        Activity activity = this.activity;
        g.b.a.a.e_2 params = this.billingClient;
        // The argument must be a g.b.a.a.c; any other object fails this cast with
        // ClassCastException before any check runs.
        g.b.a.a.c billingClient = (g.b.a.a.c) (b) o;
        // If d or d.b is null, h is called with codes 12 and 2 and nothing else happens.
        if (billingClient.d == null || billingClient.d.b == null) {
            billingClient.h(g.b.a.a.a0.a(12, 2, g.b.a.a.c0.A));
            return;
        }
        // When a() is false, U is called with codes 2 and 2 and result c0.j, and the flow stops.
        if (!billingClient.a()) {
            g.b.a.a.f_2 result = g.b.a.a.c0.j;
            g.b.b.a.a.U(2, 2, result, billingClient, result);
            return;
        }
        Objects.requireNonNull(params);
        // Copies f into a new list, which the later size checks read. Parameters from
        // BillingFlowParamsFactory always have an empty f, so skuDetails stays null and the
        // product-details branch below is used.
        ArrayList skuDetailsList = new ArrayList();
        skuDetailsList.addAll(params.f);
        g.k.a.e.j.k.e_2 productDetailsParamsList = params.e;
        Iterator it = skuDetailsList.iterator();
        if (it.hasNext()) {
            skuDetails = (SkuDetails) it.next();
        } else {
            skuDetails = null;
        }

        // Only the first entry of e supplies the main product id and type.
        // BillingFlowParamsFactory rejects an empty list; with an empty e, firstParams would stay
        // null and reading a_4 below throws NullPointerException.
        g.k.a.e.j.k.c paramsIterator = (g.k.a.e.j.k.c) productDetailsParamsList.iterator();
        g.b.a.a.e_2.a firstParams = null;
        if (paramsIterator.hasNext()) {
            firstParams = (g.b.a.a.e_2.a) paramsIterator.next();
        }

        if (skuDetails != null) {
            throw null;
        }

        g.b.a.a.i_2 productDetails = firstParams.a_4;
        String productId = productDetails.c;
        String productType = productDetails.d;
        // The match is exact and case-sensitive, so a type of "SUBS" skips this check. A "subs"
        // product needs the client's i flag, otherwise the flow stops with code 9.
        if (productType.equals("subs") && !billingClient.i) {
            t_2.e("BillingClient", "Current client doesn't support subscriptions.");
            g.b.a.a.f_2 result = g.b.a.a.c0.l;
            g.b.b.a.a.U(9, 2, result, billingClient, result);
            return;
        }

        boolean hasExtraParams = false;
        // Any account or profile id, transaction id, non-zero proration mode, a_4 or g_4 counts as
        // extra. For factory output only a_4 can be set, and it is true whenever the first
        // product's package name is non-empty, so such parameters need l.
        if (params.b != null || params.c != null || params.d_3.b != null || params.d_3.c != 0 || params.a_4 || params.g_4) {
            hasExtraParams = true;
        }
        if (hasExtraParams && !billingClient.l) {
            t_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
            g.b.a.a.f_2 result = g.b.a.a.c0.f;
            g.b.b.a.a.U(18, 2, result, billingClient, result);
            return;
        }

        // Only the SkuDetails list is counted here; several product-details entries do not trigger
        // the r check.
        if (skuDetailsList.size() > 1 && !billingClient.r) {
            t_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
            g.b.a.a.f_2 result = g.b.a.a.c0.p;
            g.b.b.a.a.U(19, 2, result, billingClient, result);
            return;
        }

        // Factory output always holds one product, so it always needs the s flag to get past this
        // point.
        if (!productDetailsParamsList.isEmpty() && !billingClient.s) {
            t_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
            g.b.a.a.f_2 result = g.b.a.a.c0.r;
            g.b.b.a.a.U(20, 2, result, billingClient, result);
            return;
        }

        Future future;
        int errorCode;
        // With l set, a full option Bundle goes to a t_2 task and error code 78 is kept for a
        // failed response. Without l, a q0 task receives only the id and type, and the code kept
        // is 80.
        if (billingClient.l) {
            boolean enablePendingPurchases = billingClient.n;
            Objects.requireNonNull(billingClient.y);
            Objects.requireNonNull(billingClient.y);
            boolean enableAlternativeBilling = billingClient.z;

            // The Bundle starts from m0 with the key playBillingLibraryVersion and
            // billingClient.b. Each option below is added only when it is set or non-empty.
            Bundle bundle = g.b.b.a.a.m0("playBillingLibraryVersion", billingClient.b);
            int prorationMode = params.d_3.c;
            // A mode of 0 is left out of the Bundle entirely rather than sent as 0.
            if (prorationMode != 0) {
                bundle.putInt("prorationMode", prorationMode);
            }
            if (!TextUtils.isEmpty(params.b)) {
                bundle.putString("accountId", params.b);
            }
            if (!TextUtils.isEmpty(params.c)) {
                bundle.putString("obfuscatedProfileId", params.c);
            }
            if (params.g_4) {
                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
            }
            if (!TextUtils.isEmpty(params.d_3.a)) {
                bundle.putString("oldSkuPurchaseToken", params.d_3.a);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseId", null);
            }
            if (!TextUtils.isEmpty(params.d_3.b)) {
                bundle.putString("originalExternalTransactionId", params.d_3.b);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("paymentsPurchaseParams", null);
            }
            if (enablePendingPurchases) {
                bundle.putBoolean("enablePendingPurchases", true);
            }
            if (enableAlternativeBilling) {
                bundle.putBoolean("enableAlternativeBilling", true);
            }
            // This is the SkuDetails path; for factory output the list is empty and the else
            // branch runs.
            if (!skuDetailsList.isEmpty()) {
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                Iterator it2 = skuDetailsList.iterator();
                if (it2.hasNext()) {
                    Objects.requireNonNull((SkuDetails) it2.next());
                    throw null;
                }
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }

                if (skuDetailsList.size() > 1) {
                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                    if (1 < skuDetailsList.size()) {
                        Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
                        throw null;
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            } else {
                // The capacity is only a size hint: one product gives 0. The list cannot be empty
                // here, because an empty e would already have failed on firstParams.
                ArrayList<String> additionalSkus = new ArrayList<>(productDetailsParamsList.size() - 1);
                ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsParamsList.size() - 1);
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                ArrayList<String> offerIdTokens = new ArrayList<>();
                ArrayList<String> serializedDocIds = new ArrayList<>();

                // Every product adds its offer token b to the token list, even when b is null or
                // empty. The f and g_4 values are added only when non-empty. Items after the first
                // also go to additionalSkus and additionalSkuTypes, so products A, B, C give [B,
                // C].
                for (int i = 0; i < productDetailsParamsList.size(); i++) {
                    g.b.a.a.e_2.a productDetailsParams = (g.b.a.a.e_2.a) productDetailsParamsList.get(i);
                    g.b.a.a.i_2 details = productDetailsParams.a_4;
                    if (!details.f.isEmpty()) {
                        skuDetailsTokens.add(details.f);
                    }
                    offerIdTokens.add(productDetailsParams.b);
                    if (!TextUtils.isEmpty(details.g_4)) {
                        serializedDocIds.add(details.g_4);
                    }
                    if (i > 0) {
                        additionalSkus.add(((g.b.a.a.e_2.a) productDetailsParamsList.get(i)).a_4.c);
                        additionalSkuTypes.add(((g.b.a.a.e_2.a) productDetailsParamsList.get(i)).a_4.d);
                    }
                }
                // This key is put on every product-details purchase, so the p check below applies
                // to all of them.
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }
                if (!serializedDocIds.isEmpty()) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                }
                if (!additionalSkus.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            }

            // Without p, U is called with code 21 and result c0.q, and nothing is launched.
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.p) {
                g.b.a.a.f_2 result = g.b.a.a.c0.q;
                g.b.b.a.a.U(21, 2, result, billingClient, result);
                return;
            }
            if (skuDetails != null) {
                throw null;
            }
            boolean isResPlaypass = false;
            // A non-empty package name from the first product is sent as skuPackageName and marks
            // the purchase for the apiVersion 15 choice.
            if (!TextUtils.isEmpty(firstParams.a_4.b())) {
                bundle.putString("skuPackageName", firstParams.a_4.b());
                isResPlaypass = true;
            }

            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null);
            }
            // If the host activity was started with a PROXY_PACKAGE extra, that package and its
            // versionName are forwarded. An uninstalled package sends the text "package not found"
            // instead of failing. A null intent only leads to the message, and the launch goes on.
            Intent intent = activity.getIntent();
            if (intent == null) {
                t_2.e("BillingClient", "Activity's intent is null.");
            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                bundle.putString("proxyPackage", proxyPackage);
                try {
                    bundle.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                } catch (PackageManager.NameNotFoundException e2) {
                    bundle.putString("proxyPackageVersion", "package not found");
                }
            }
            int apiVersion;
            // The first match wins: s with products gives 17; otherwise q with a package name
            // gives 15; otherwise 6, or 9 when n is set. Factory output reaching this point always
            // gets 17, because s was already required above.
            if (billingClient.s && !productDetailsParamsList.isEmpty()) {
                apiVersion = 17;
            } else if (billingClient.q && isResPlaypass) {
                apiVersion = 15;
            } else {
                apiVersion = 6;
                if (billingClient.n) {
                    apiVersion = 9;
                }
            }

            errorCode = 78;
            // g receives the task, 5000 ms, null and c. A null return is handled at the top of the
            // try block.
            future = billingClient.g(new g.b.a.a.t_2(billingClient, apiVersion, productId, productType, params, bundle), 5000L, null, billingClient.c);
        } else {
            errorCode = 80;
            future = billingClient.g(new q0(billingClient, productId, productType), 5000L, null, billingClient.c);
        }
        try {
            // A null future leads to h with codes 25 and 2, followed by c with result c0.j.
            if (future == null) {
                g.b.a.a.f_2 result = g.b.a.a.c0.j;
                billingClient.h(g.b.a.a.a0.a(25, 2, result));
                billingClient.c(result);
                return;
            }
            // Waits at most 5000 ms for the response. Expiry throws TimeoutException, which is
            // caught below.
            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
            int responseCode = t_2.a(response, "BillingClient");
            String debugMessage = t_2.c(response, "BillingClient");
            if (responseCode != 0) {
                t_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                g.b.a.a.f_2 result = g.b.a.a.c0.a(responseCode, debugMessage);
                // Code 23 is used when a response Bundle arrived; otherwise the path's kept code
                // applies, 78 or 80.
                billingClient.h(g.b.a.a.a0.a(response != null ? 23 : errorCode, 2, result));
                billingClient.c(result);
                return;
            }
            Activity hostActivity = activity;
            // The PendingIntent is passed on under the same BUY_INTENT key, and
            // ProxyBillingActivity is started from the host activity.
            Intent buyIntent = new Intent(hostActivity, ProxyBillingActivity.class);
            buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
            hostActivity.startActivity(buyIntent);
        } catch (TimeoutException | CancellationException e3) {
            t_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e3);
            g.b.a.a.f_2 result = g.b.a.a.c0.k;
            g.b.b.a.a.U(4, 2, result, billingClient, result);
            return;
        } catch (Exception e4) {
            t_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e4);
            g.b.a.a.f_2 result = g.b.a.a.c0.j;
            g.b.b.a.a.U(5, 2, result, billingClient, result);
            return;
        }
        g.b.a.a.f_2 okResult = g.b.a.a.c0.i;
    }
}
