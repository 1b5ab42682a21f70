// Stand-in for the app's client of the store's billing service, which is not rebuilt here: there is
// no store, so nothing is ever paid. Setup succeeds, the inventory owns nothing, and every purchase
// flow ends unpaid. Only a test may make it own an item, through ownForTest.
package com.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {

    private static final Set<String> ownedForTest = new HashSet<String>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean asyncInProgress;
    private boolean disposed;
    private int purchaseRequestCode = -1;
    private OnIabPurchaseFinishedListener purchaseListener;

    public IabHelper(Context context, String base64PublicKey) {
    }

    /** For tests only: the items that the inventory owns from now on (none when called with none). */
    public static void ownForTest(String... skus) {
        ownedForTest.clear();
        for (String sku : skus) {
            ownedForTest.add(sku);
        }
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(IabResult.OK, "Setup successful."));
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        startAsync();
        handler.post(new Runnable() {
            public void run() {
                Inventory inventory = new Inventory();
                for (String sku : ownedForTest) {
                    inventory.addPurchase(new Purchase(sku, ""));
                }
                if (endAsync()) {
                    listener.onQueryInventoryFinished(new IabResult(IabResult.OK, "Inventory refreshed."), inventory);
                }
            }
        });
    }

    /** No store answers, so the flow comes back as cancelled through handleActivityResult. */
    public void launchPurchaseFlow(Activity activity, String sku, final int requestCode,
                                   OnIabPurchaseFinishedListener listener) throws IabAsyncInProgressException {
        startAsync();
        purchaseRequestCode = requestCode;
        purchaseListener = listener;
        handler.post(new Runnable() {
            public void run() {
                handleActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            }
        });
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != purchaseRequestCode || purchaseListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        if (endAsync()) {
            listener.onIabPurchaseFinished(new IabResult(IabResult.USER_CANCELED, "Purchase not paid."), null);
        }
        return true;
    }

    public void disposeWhenFinished() {
        disposed = true;
    }

    private void startAsync() throws IabAsyncInProgressException {
        if (asyncInProgress) {
            throw new IabAsyncInProgressException();
        }
        asyncInProgress = true;
    }

    /** Ends the running call; false once the helper is disposed, so no listener is called. */
    private boolean endAsync() {
        asyncInProgress = false;
        return !disposed;
    }

    public static class IabAsyncInProgressException extends Exception {
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }
}
