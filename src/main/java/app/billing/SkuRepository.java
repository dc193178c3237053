/*
 * Owns the list of verified purchase details and the PurchaseState built around this repository.
 * publish only appends, so the same details can appear twice.
 */
package app.billing;

import app.model.data.PurchaseDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Purchase state for the UI: the purchases stored after verification and the purchase state.
 */
public class SkuRepository {
    public final List<PurchaseDetails> purchases = new ArrayList<>();
    public final PurchaseState state = new PurchaseState(this);

    public void publish(PurchaseDetails details) {
        purchases.add(details);
    }
}
