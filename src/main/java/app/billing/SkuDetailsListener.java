/*
 * Receives the answer to the detail query started by querySkuDetails; on code 0 it stores the list
 * on the BillingActivity for buyItem to index, and other codes are only logged.
 */
package app.billing;

import android.util.Log;

import b.a.a.a.D;
import b.a.a.a.E;
import b.a.a.a.w;

import java.util.List;

public class SkuDetailsListener implements E {

    public final BillingActivity billing;

    public SkuDetailsListener(BillingActivity instance) {
        super();
        this.billing = instance;
    }

    @Override
    public void a(w billingResult, List<D> skuDetailsList) {
        if (billingResult.a == 0) {
            Log.e("querySkuDetailsAsync", " responseCode: OK " +billingResult.a);
            billing.skuDetails = skuDetailsList;
        } else {
            Log.e("querySkuDetailsAsync", " responseCode: not OK" +billingResult.a);
        }
    }
}
