// Stand-in for the old in-app billing helper IabHelper: no store runs here, so setup, queries and purchases all finish as "billing unavailable" and nothing is granted.
package payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Listeners are called at once, on the calling thread; nothing is called after dispose. */
public class IabHelper {
    private static final int BILLING_UNAVAILABLE = 3;
    private static final String TAG = "IabHelper";
    private boolean debugLogging;
    private boolean disposed;

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        log("startSetup: billing unavailable");
        if (!disposed && listener != null) {
            listener.onIabSetupFinished(unavailable());
        }
    }

    public void queryInventoryAsync(boolean querySkuDetails, QueryInventoryFinishedListener listener) {
        log("queryInventory: billing unavailable");
        if (!disposed && listener != null) {
            listener.onQueryInventoryFinished(unavailable(), new Inventory());
        }
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        queryInventoryAsync(true, listener);
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener) {
        log("launchPurchaseFlow " + sku + ": billing unavailable");
        if (!disposed && listener != null) {
            listener.onIabPurchaseFinished(unavailable(), null);
        }
    }

    /** No purchase flow is ever pending, so no result is this helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        disposed = true;
    }

    private IabResult unavailable() {
        return new IabResult(BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }

    private void log(String message) {
        if (debugLogging) {
            Log.d(TAG, message);
        }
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
