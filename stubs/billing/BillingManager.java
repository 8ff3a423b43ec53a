// Stand-in for an in-app billing library (not rebuilt): it initialises, owns nothing, finds no product details and refuses every purchase.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BillingManager {

    public interface BillingListener {
        void onProductPurchased(String productId, PurchaseRecord details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface ISkuDetailsResponseListener {
        void onSkuDetailsResponse(List<SkuDetails> skuDetails);

        void onSkuDetailsError(String errorMessage);
    }

    /** Details of a product in the store; this stand-in never finds any. */
    public static class SkuDetails {
        public String price;
    }

    private static final int ERROR_NO_LICENCE = 1;

    // Products marked owned by a test; nothing else adds to it.
    private static final Set<String> ownedProducts = new LinkedHashSet<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BillingListener listener;

    // The keys are not kept: without a licence key no store is reached.
    public BillingManager(Context context, String key, String licenceKey, BillingListener listener) {
        this.listener = listener;
        mainHandler.post(listener::onBillingInitialized);
    }

    /** For tests only: marks a product as owned, as if it had been bought earlier. */
    public static void markOwnedForTest(String productId) {
        ownedProducts.add(productId);
    }

    public void getSkuDetails(String productId, ISkuDetailsResponseListener responseListener) {
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(new ArrayList<>()));
    }

    public void subscribe(Activity activity, String productId) {
        mainHandler.post(() -> listener.onBillingError(ERROR_NO_LICENCE,
                new IllegalStateException("No licence key: purchase of " + productId + " refused")));
    }

    public List<String> listOwnedProducts() {
        return new ArrayList<>(ownedProducts);
    }

    public boolean isSubscribed(String productId) {
        return ownedProducts.contains(productId);
    }
}
