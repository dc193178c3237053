// Stand-in for the billing library's PurchasesUpdatedListener (shrunk name g.b.a.a.j_2).
package g.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface j_2 {
    void f(f_2 result, List<Purchase> purchases);
}
