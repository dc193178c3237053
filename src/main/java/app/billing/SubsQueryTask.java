/*
 * Runnable that calls querySkuDetailsByType on the owner for "subs" with the given skus, passing a
 * new SubsRefreshTask for the same owner.
 */
package app.billing;

import java.util.List;

public final class SubsQueryTask implements Runnable {
    public final GooglePlayBillingManager owner;
    public final List skus;

    public SubsQueryTask(GooglePlayBillingManager owner, List skus) {
        this.owner = owner;
        this.skus = skus;
    }

    @Override
    public final void run() {
        GooglePlayBillingManager owner = this.owner;
        owner.querySkuDetailsByType("subs", this.skus, new SubsRefreshTask(owner));
    }
}
