// Stand-in for the billing library's ProductDetails (shrunk name g.b.a.a.i_2): read from the product's JSON as the store sends it.
package g.b.a.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class i_2 {
    public final String c;
    public final String d;
    public final String f;
    public final String g_4;
    public final List<d> h = new ArrayList<>();
    private final String packageName;
    private final a oneTimeOffer;

    /**
     * Reads only id, type, tokens, package name and offers; the library also reads title, name and
     * description.
     */
    public i_2(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        c = o.getString("productId");
        d = o.getString("type");
        f = o.optString("skuDetailsToken");
        g_4 = o.optString("serializedDocid", null);
        packageName = o.optString("packageName");
        JSONObject one = o.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = one == null ? null : new a(one);
        JSONArray offers = o.optJSONArray("subscriptionOfferDetails");
        for (int k = 0; offers != null && k < offers.length(); k++) {
            h.add(new d(offers.getJSONObject(k)));
        }
    }

    public a a() {
        return oneTimeOffer;
    }

    public String b() {
        return packageName;
    }

    /** A price: formatted price a, currency code b. */
    public static class b {
        public final String a;
        public final String b;

        /**
         * Keeps only formatted price and currency code; the library's phases also carry the micros
         * amount, billing period and cycle count.
         */
        b(JSONObject o) {
            a = o.optString("formattedPrice");
            b = o.optString("priceCurrencyCode");
        }
    }

    /** The one-time purchase offer. */
    public static final class a extends b {
        a(JSONObject o) {
            super(o);
        }
    }

    /** Pricing phases of an offer. */
    public static final class c {
        public final List<b> a = new ArrayList<>();

        c(JSONArray phases) throws JSONException {
            for (int k = 0; phases != null && k < phases.length(); k++) {
                a.add(new b(phases.getJSONObject(k)));
            }
        }
    }

    /** A subscription offer: offer token a, pricing phases b. */
    public static final class d {
        public final String a;
        public final c b;

        d(JSONObject o) throws JSONException {
            a = o.optString("offerIdToken");
            b = new c(o.optJSONArray("pricingPhases"));
        }
    }
}
