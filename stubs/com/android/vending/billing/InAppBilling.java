// Stand-in for the store's in-app billing, a store service that isn't rebuilt here. It answers
// unpaid; only a test's own call to setPaid may change that.
package com.android.vending.billing;

import android.app.Activity;
import android.util.Log;

public final class InAppBilling {

    private static boolean paid;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** Asks for the purchase of productId and answers whether it was paid. */
    public static boolean purchase(Activity activity, String productId) {
        Log.i("InAppBilling", "purchase " + productId + (paid ? ": paid" : ": unpaid"));
        return paid;
    }
}
