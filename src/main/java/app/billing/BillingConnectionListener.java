/*
 * Connection callback for BillingActivity's client: a result code of 0 starts the product detail
 * query, other codes are ignored, and the no-argument a only logs.
 */
package app.billing;

import android.util.Log;

import b.a.a.a.t;
import b.a.a.a.w;

public class BillingConnectionListener implements t {

    public final BillingActivity billing;

    public BillingConnectionListener(BillingActivity billingActivity) {
        this.billing = billingActivity;
    }


    @Override
    public void a(w billingResult) {
        if (billingResult.a == 0) {
            Log.e("BILLING", " | startConnection | RESULT OK");
            BillingActivity.querySkuDetails(billing);
        }
    }

    @Override
    public void a() {
        Log.e("BILLING", "| | RESULT: DISCONNECTED");
    }
}
