/*
 * Deferred step that, when run, applies a PurchaseUpdater for its details to the repository's
 * purchase state and leaves the purchases list untouched.
 */
package app.billing;

import app.model.data.PurchaseDetails;

public final class StorePurchaseTask implements Runnable {
    public final SkuRepository repository;
    public final PurchaseDetails details;

    public StorePurchaseTask(SkuRepository repository, PurchaseDetails details) {
        this.repository = repository;
        this.details = details;
    }

    @Override
    public final void run() {
        new PurchaseUpdater(details).accept(repository.state);
    }
}
