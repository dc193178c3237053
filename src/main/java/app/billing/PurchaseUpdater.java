/*
 * Passes the stored PurchaseDetails to the incoming PurchaseState's store through publish, then
 * sets that state to 1. If publish throws, the state is left unchanged.
 */
package app.billing;

import app.model.data.PurchaseDetails;

import j.a.j0.d;

public final class PurchaseUpdater implements d {
    public final PurchaseDetails target;

    public PurchaseUpdater(PurchaseDetails target) {
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        PurchaseDetails target = this.target;
        PurchaseState result = (PurchaseState) o;
        result.store.publish(target);
        result.setState(1);
    }
}
