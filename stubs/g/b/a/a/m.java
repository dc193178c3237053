// Stand-in for the billing library's PurchasesResponseListener (shrunk name g.b.a.a.m).
package g.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface m {
    void onResult(f_2 result, List<Purchase> purchases);
}
