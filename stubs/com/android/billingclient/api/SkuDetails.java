// Stand-in for the billing library's SkuDetails (com.android.billingclient.api): only named on paths the app never takes.
package com.android.billingclient.api;

public class SkuDetails {
}
