/*
 * Turns one product-details object into a one-item parameter object for the purchase flow. An
 * "inapp" product, matched in any letter case, is wrapped as is. Any other type must carry a
 * non-empty offer token in the first entry of h, which is attached to the item. The item list is
 * then checked for a shared product type and package name. The result is filled with fixed
 * defaults: null b and c, an update object with null a and b and mode 0, an empty f, g_4 false,
 * and a_4 true only when the first package name is non-empty.
 */
package app.billing;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class BillingFlowParamsFactory implements j.a.j0.g_2 {

    public final GooglePlayBillingManager manager;

    public BillingFlowParamsFactory(GooglePlayBillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object apply(Object obj) {
        GooglePlayBillingManager manager = this.manager;
        g.b.a.a.i_2 productDetails = (g.b.a.a.i_2) obj;
        Objects.requireNonNull(manager);
        Object[] args = new Object[0];
        t.a.a.d.a("createBillingFlowParams", args);
        ArrayList paramsList = new ArrayList();
        if (productDetails.d.equalsIgnoreCase("inapp")) {
            g.b.a.a.e_2.a.a_2 builder = new g.b.a.a.e_2.a.a_2();
            builder.b(productDetails);
            paramsList.add(builder.a());
        } else {
            // Only the first offer is used; an empty h fails on get(0) before the token check.
            String offerToken = ((g.b.a.a.i_2.d) productDetails.h.get(0)).a;
            g.b.a.a.e_2.a.a_2 subsBuilder = new g.b.a.a.e_2.a.a_2();
            subsBuilder.b(productDetails);
            if (TextUtils.isEmpty(offerToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            subsBuilder.b = offerToken;
            paramsList.add(subsBuilder.a());
        }
        ArrayList<g.b.a.a.e_2.a> allParams = new ArrayList<>(paramsList);
        boolean hasParams = !allParams.isEmpty();
        // Exactly one item is added above, so this list is never empty. The type and package loops
        // below compare that item with itself.
        if (!hasParams) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        g.b.a.a.e_2.a firstParams = allParams.get(0);
        Iterator<g.b.a.a.e_2.a> it = allParams.iterator();
        while (true) {
            String message = "All products should have same ProductType.";
            if (!it.hasNext()) {
                break;
            }
            g.b.a.a.e_2.a next = it.next();
            if (next == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            // "play_pass_subs" items are exempt from the same-type rule.
            if (!next.a_4.d.equals(firstParams.a_4.d) && !next.a_4.d.equals("play_pass_subs")) {
                throw new IllegalArgumentException(message);
            }
        }
        String packageName = firstParams.a_4.b();
        Iterator<g.b.a.a.e_2.a> it2 = allParams.iterator();
        while (true) {
            String message = "All products must have the same package name.";
            if (!it2.hasNext()) {
                g.b.a.a.e_2 flowParams = new g.b.a.a.e_2();
                // This sets a_4, which BillingFlowLauncher counts as an extra parameter needing
                // the client's l flag.
                boolean hasPackageName = !allParams.isEmpty() && !allParams.get(0).a_4.b().isEmpty();
                flowParams.a_4 = hasPackageName;
                flowParams.b = null;
                flowParams.c = null;
                boolean hasOldSkuInfo = (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) ? false : true;
                boolean isEmpty = TextUtils.isEmpty(null);
                if (!hasOldSkuInfo || isEmpty) {
                    g.b.a.a.e_2.b updateParams = new g.b.a.a.e_2.b();
                    updateParams.a = null;
                    updateParams.c = 0;
                    updateParams.b = null;
                    flowParams.d_3 = updateParams;
                    flowParams.f = new ArrayList();
                    flowParams.g_4 = false;
                    // The item list is stored in e through w; BillingFlowLauncher reads its first
                    // entry as the main product.
                    flowParams.e = g.k.a.e.j.k.e_2.w(allParams);
                    return flowParams;
                }
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            g.b.a.a.e_2.a next2 = it2.next();
            // The package check is skipped when either the first item or the current one is
            // "play_pass_subs".
            if (!firstParams.a_4.d.equals("play_pass_subs") && !next2.a_4.d.equals("play_pass_subs") && !packageName.equals(next2.a_4.b())) {
                throw new IllegalArgumentException(message);
            }
        }
    }
}
