// Stand-in for the billing library's ProxyBillingActivity (com.android.billingclient.api). The stand-in store has no
// payment screen: it reports the open buy flow to the purchases listener as paid only when the store holds a purchase
// of that product (a test's own), else as cancelled by the user (1).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import g.b.a.a.c;
import g.b.a.a.c0;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c client = c.flow;
        c.flow = null;
        if (client != null) {
            ArrayList<Purchase> paid = client.owned(c.flowProduct, null);
            if (paid.isEmpty()) {
                client.c(c0.a(1, "User canceled."));
            } else {
                client.d.b.f(c0.i, paid);
            }
        }
        finish();
    }
}
