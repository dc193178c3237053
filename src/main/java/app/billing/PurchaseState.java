/*
 * Observable int state owned by one SkuRepository; setState passes the number to the inherited i
 * method unchanged.
 */
package app.billing;

/**
 * The purchase state the UI observes: 1 once a purchase is stored, 0 with a message in value.
 */
public class PurchaseState extends f.r.t_2<Integer> {
    public final SkuRepository store;
    public String value;

    public PurchaseState(SkuRepository store) {
        this.store = store;
    }

    public void setState(int state) {
        i(state);
    }
}
