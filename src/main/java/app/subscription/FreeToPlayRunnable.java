/*
 * Runnable that calls recordFreePlay on its manager with App.instance as the Context;
 * requestFreeTrial runs it when stored.a is null.
 */
package app.subscription;

import com.codes.app.App;

public final class FreeToPlayRunnable implements Runnable {

    public final FreeToPlayManager manager;

    public FreeToPlayRunnable(FreeToPlayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.recordFreePlay(App.instance);
    }
}
