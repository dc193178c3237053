// Stand-in for the billing library's client (shrunk name g.b.a.a.c). It binds like the library, but the store
// behind it is in-process and empty: no products, no purchases, every buy flow unpaid, until a test's own call
// fills `products` or `purchases`. Under Robolectric no store service resolves, so connecting ends "unavailable".
package g.b.a.a;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class c extends b {
    /** The client whose buy flow is open, and its product; ProxyBillingActivity answers it. */
    public static volatile c flow;
    public static volatile String flowProduct;

    /** Connection state: 0 idle, 1 connecting, 2 connected, 3 closed. */
    public volatile int a;
    public final String b = "6.0.1";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final u d;
    public final Context e;
    public ServiceConnection h;
    /** Features: subs, extra params, pending purchases, offer tokens, play pass, multi-item, ProductDetails, alternative billing. */
    public volatile boolean i, l, n, p, q, r, s, z;
    public final Object y = new Object();
    /** The store: products by id, and the purchases it holds as paid. */
    public final Map<String, i_2> products = new ConcurrentHashMap<>();
    public final List<Purchase> purchases = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService worker = Executors.newScheduledThreadPool(4, task -> {
        Thread thread = new Thread(task, "billing");
        thread.setDaemon(true);
        return thread;
    });

    public c(Context context, j_2 listener) {
        e = context;
        d = new u(listener);
    }

    @Override
    public boolean a() {
        return a == 2;
    }

    public Handler b() {
        return c;
    }

    /** Hands a result to the purchases listener. */
    public void c(f_2 result) {
        d.b.f(result, null);
    }

    public f_2 d() {
        return a == 0 || a == 3 ? c0.j : c0.a(6, "Unable to schedule the task.");
    }

    /**
     * Runs the task on a worker. An unfinished task is cancelled after timeoutMs and onTimeout runs, on the
     * worker too, so a caller blocked on the handler's thread cannot stall it. Null when it can't be scheduled.
     */
    public Future<?> g(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler handler) {
        try {
            Future<?> future = worker.submit(task);
            // The library posts this check to handler at 95% of timeoutMs, so onTimeout runs on
            // handler's thread; here handler is ignored and the full timeoutMs is used.
            worker.schedule(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    g.k.a.e.j.k.t_2.e("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, timeoutMs, TimeUnit.MILLISECONDS);
            return future;
        } catch (RejectedExecutionException ex) {
            g.k.a.e.j.k.t_2.f("BillingClient", "Async task throws exception!", ex);
            return null;
        }
    }

    public void h(Object failure) {
        g.k.a.e.j.k.t_2.d("BillingClient", String.valueOf(failure));
    }

    public void i(Object success) {
        g.k.a.e.j.k.t_2.d("BillingClient", String.valueOf(success));
    }

    public void j(f_2 result, int reason, int operation) {
        if (result.a_4 != 0) {
            h(a0.a(reason, operation, result));
        } else {
            i(a0.b(operation));
        }
    }

    /** The store's answer to a buy request: a buy intent for a product it sells, else ITEM_UNAVAILABLE (4). */
    public Bundle buy(String productId, String productType) {
        // The library gets this bundle from the store service over IPC; here it comes from
        // products, and only a matching id and type give a buy intent.
        Bundle answer = new Bundle();
        i_2 product = products.get(productId);
        if (product == null || !product.d.equals(productType)) {
            answer.putInt("RESPONSE_CODE", 4);
            answer.putString("DEBUG_MESSAGE", "Item is not available for purchase.");
            return answer;
        }
        flowProduct = productId;
        // One flow is held across all clients, so a second buy replaces the first client and
        // product.
        flow = this;
        answer.putInt("RESPONSE_CODE", 0);
        Intent store = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending");
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(e, 0, store, PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    /** Acknowledges the store's purchase with this token; ITEM_NOT_OWNED (8) when the store holds none. */
    public f_2 acknowledge(String token) {
        // Only checks that the store holds the token; the purchase is not marked as acknowledged,
        // as the store would mark it.
        if (!a()) {
            return c0.j;
        }
        for (Purchase purchase : purchases) {
            if (purchase.b().equals(token)) {
                return c0.i;
            }
        }
        return c0.a(8, "Item is not owned by the user.");
    }

    /** The store's purchases of productId (any if null) whose product has productType (any if null). */
    public ArrayList<Purchase> owned(String productId, String productType) {
        ArrayList<Purchase> found = new ArrayList<>();
        for (Purchase purchase : purchases) {
            for (String id : purchase.a()) {
                i_2 product = products.get(id);
                if ((productId == null || productId.equals(id))
                        && (productType == null || product != null && productType.equals(product.d))) {
                    found.add(purchase);
                    break;
                }
            }
        }
        return found;
    }

    /** Holds the purchases listener (b), as the library's broadcast manager does. */
    public static final class u {
        public final j_2 b;

        u(j_2 b) {
            this.b = b;
        }
    }
}
