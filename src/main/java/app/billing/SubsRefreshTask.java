/*
 * Runnable that calls queryPurchases(true) on the billing manager it was built with, which fits it
 * as ProductDetailsListener's next step.
 */
package app.billing;

/**
 * Runs once the product details are in: restores the purchases the store holds.
 */
public final class SubsRefreshTask implements Runnable {
    public final GooglePlayBillingManager owner;

    public SubsRefreshTask(GooglePlayBillingManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.queryPurchases(true);
    }
}
