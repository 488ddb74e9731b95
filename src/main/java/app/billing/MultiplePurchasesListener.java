package app.billing;

import b.a.a.a.A;
import b.a.a.a.w;

/**
 * Receives the result of the request that BillingActivity.onPurchasesUpdated sends for the first
 * purchase's token.
 */
public class MultiplePurchasesListener implements A {
    public MultiplePurchasesListener(BillingActivity billingActivity) {
    }

    @Override
    public void a(w billingResult, String purchaseToken) {

        if (billingResult.a == 0 && purchaseToken != null) {
            String message = "AllowMultiplePurchases success, responseCode: " + billingResult.a;
        } else {
            String message = "Can't allowMultiplePurchases, responseCode: " + billingResult.a;
        }
    }
}
