// Stand-in for Google Play Billing, which no registry serves: the purchases listener. It is Java, as in the
// library, so that Kotlin callers may take the list as List or MutableList.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
