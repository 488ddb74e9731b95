/*
 * Adds an in-app purchase flow to HomeActivity for the ids in skus. onCreate builds an s client
 * with this activity as its listener and binds to the billing service. A result code of 0 reaches
 * BillingConnectionListener, which calls querySkuDetails, and SkuDetailsListener then stores the
 * answer in skuDetails. buyItem indexes that list, so it works only after the query has answered.
 * Purchase updates arrive in onPurchasesUpdated, which sends a g request for the first purchase's
 * token with a MultiplePurchasesListener as receiver.
 */
package app.billing;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import b.a.a.a.B;
import b.a.a.a.C;
import b.a.a.a.D;
import b.a.a.a.e_2;
import b.a.a.a.f_2;
import b.a.a.a.g_2;
import b.a.a.a.h;
import b.a.a.a.m;
import b.a.a.a.n;
import b.a.a.a.o;
import b.a.a.a.s;
import b.a.a.a.u;
import b.a.a.a.w;
import b.a.a.a.x;
import b.a.a.a.z;

import app.main.HomeActivity;

import com.android.billingclient.api.ProxyBillingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public class BillingActivity extends HomeActivity implements C {

    /**
     * Created in onCreate and null before it, so buyItem and querySkuDetails must not be called
     * earlier; the code casts it to s wherever it needs more than a().
     */
    public b.a.a.a.c_2 billingClient;
    /**
     * Set only by SkuDetailsListener on a code 0 answer, and null until then; buyItem indexes into
     * it.
     */
    public List<D> skuDetails;

    /**
     * Ids copied into each detail query.
     */
    public ArrayList<String> skus = new ArrayList<>();

    // Launches the purchase flow for the SKU at the given index
    public void buyItem(int index) {
        // When the client's a() is false nothing is launched; only the log in the final else runs.
        if (billingClient.a()) {


            // Throws if the index is outside the list, and throws a NullPointerException if the
            // detail query has not answered yet.
            D skuDetails = this.skuDetails.get(index);

            // Only the chosen details are set; b, c, d, e and f are cleared, so the update and
            // extra-parameter checks below never fire for parameters built here.
            u localBillingFlowParams = new u();
            localBillingFlowParams.a = skuDetails;
            localBillingFlowParams.b = null;
            localBillingFlowParams.c = null;
            localBillingFlowParams.d = false;
            localBillingFlowParams.e = 0;
            localBillingFlowParams.f = null;

            // The cast relies on billingClient being the s made in onCreate; a() is tested again,
            // and a false result hands x.k to the client's a before returning.
            s localBillingClientImpl = (s) billingClient;
            if (!localBillingClientImpl.a()) {
                localBillingClientImpl.a(x.k);
                return;
            }

            D localSkuDetails4;
            String str8 = null;
            // These blocks read type and productId from the details' b_4 JSON; they stay null only
            // if the list element is null, since optString gives an empty string for a missing
            // key.
            if (skuDetails == null) {
                localSkuDetails4 = null;
            } else {
                localSkuDetails4 = localBillingFlowParams.a;
            }
            String str10;
            if (localSkuDetails4 == null) {
                str10 = null;
            } else {
                str10 = skuDetails.b_4.optString("type");
            }
            D localSkuDetails5;
            if (skuDetails == null) {
                localSkuDetails5 = null;
            } else {
                localSkuDetails5 = localBillingFlowParams.a;
            }
            String str9;
            if (localSkuDetails5 == null) {
                str9 = null;
            } else {
                str9 = skuDetails.b_4.optString("productId");
            }
            D localSkuDetails6;
            if (skuDetails == null) {
                localSkuDetails6 = null;
            } else {
                localSkuDetails6 = localBillingFlowParams.a;
            }
            boolean flag;
            if (localSkuDetails6 == null) {
                skuDetails = null;
            }
            // flag marks details whose JSON has a rewardToken key; such items add the token and
            // the age flags to the bundle and need l support.
            if (skuDetails != null && skuDetails.b_4.has("rewardToken")) {
                flag = true;
            } else {
                flag = false;
            }
            // Checks run in this order: missing id, missing type, subs without j, then the update
            // and extra-parameter cases. The first that fails logs and passes its x code to the
            // client's a.
            if (str9 == null) {
                b.a.a.b.a_2.c("BillingClient", "Please fix the input params. SKU can't be null.");
                localBillingClientImpl.a(x.h);
            } else if (str10 == null) {
                b.a.a.b.a_2.c("BillingClient", "Please fix the input params. SkuType can't be null.");
                localBillingClientImpl.a(x.i);
            } else if (str10.equals("subs") && !localBillingClientImpl.j) {
                b.a.a.b.a_2.c("BillingClient", "Current client doesn't support subscriptions.");
                localBillingClientImpl.a(x.m);
            } else {
                boolean flag2;
                if (localBillingFlowParams.b != null) {
                    flag2 = true;
                } else {
                    flag2 = false;
                }
                // flag2 is false for these parameters because b is null, so this check and the n
                // path are skipped.
                if (flag2 && !localBillingClientImpl.k) {
                    b.a.a.b.a_2.c("BillingClient", "Current client doesn't support subscriptions update.");
                    localBillingClientImpl.a(x.n);
                } else if ((localBillingFlowParams.d || localBillingFlowParams.c != null
                        || localBillingFlowParams.f != null || localBillingFlowParams.e != 0)
                        && !localBillingClientImpl.l) {
                    b.a.a.b.a_2.c("BillingClient", "Current client doesn't support extra params for buy intent.");
                    localBillingClientImpl.a(x.f);
                } else if (flag && !localBillingClientImpl.l) {
                    b.a.a.b.a_2.c("BillingClient", "Current client doesn't support extra params for buy intent.");
                    localBillingClientImpl.a(x.f);
                } else {
                    b.a.a.b.a_2.b("BillingClient", "Constructing buy intent for " + str9 + ", item type: " + str10);
                    Future futureFlow;
                    // With l set, a helper bundle built from the parameters and the client's m, o
                    // and b_4 goes through m; without l, n or o gets only the id and type. Each
                    // path submits through the client's a with a 5000 ms limit.
                    if (localBillingClientImpl.l) {
                        Bundle localBundle3 = b.a.a.b.a_2.a(localBillingFlowParams, localBillingClientImpl.m, localBillingClientImpl.o, localBillingClientImpl.b_4);
                        if (!skuDetails.a().isEmpty()) {
                            localBundle3.putString("skuDetailsToken", skuDetails.a());
                        }
                        if (flag) {
                            localBundle3.putString("rewardToken", skuDetails.b_4.optString("rewardToken"));
                            // childDirected and underAgeOfConsent are added only for reward items
                            // and only when the client's f or g is nonzero.
                            if (localBillingClientImpl.f != 0) {
                                localBundle3.putInt("childDirected", localBillingClientImpl.f);
                            }
                            if (localBillingClientImpl.g != 0) {
                                localBundle3.putInt("underAgeOfConsent", localBillingClientImpl.g);
                            }
                        }
                        int i;
                        // The number handed to m is 9 when the client's m is set, otherwise 7 or 6
                        // by the parameters' a(); for example, m false and a() false gives 6.
                        if (localBillingClientImpl.m) {
                            i = 9;
                        } else {
                            i = localBillingFlowParams.a() ? 7 : 6;
                        }
                        futureFlow = localBillingClientImpl.a(new m(localBillingClientImpl, i, str9, str10, localBundle3), 5000L, null);
                    } else {
                        if (flag2) {
                            futureFlow = localBillingClientImpl.a(new n(localBillingClientImpl, localBillingFlowParams, str9), 5000L, null);
                        } else {
                            futureFlow = localBillingClientImpl.a(new o(localBillingClientImpl, str9, str10), 5000L, null);
                        }
                    }
                    try {
                        // The wait is also capped at 5000 ms; a timeout or cancellation reports
                        // x.l, any other exception reports x.k, and the method returns having
                        // started nothing.
                        Bundle localBundle4 = (Bundle) futureFlow.get(5000L, TimeUnit.MILLISECONDS);
                        int i2 = b.a.a.b.a_2.b(localBundle4, "BillingClient");
                        str8 = b.a.a.b.a_2.a(localBundle4, "BillingClient");
                        // A nonzero code is wrapped in a w with that code and message and
                        // delivered, with no purchases, to onPurchasesUpdated of the object from
                        // d.a().
                        if (i2 != 0) {
                            b.a.a.b.a_2.c("BillingClient", "Unable to buy item, Error response code: " + i2);
                            w.a_2 localBillingResult15 = w.a();
                            localBillingResult15.a = i2;
                            localBillingResult15.b = str8;
                            w localBillingResult16 = localBillingResult15.a();
                            localBillingClientImpl.d.a().onPurchasesUpdated(localBillingResult16, null);
                            return;
                        } else {
                            // On code 0 the bundle's BUY_INTENT is started through
                            // ProxyBillingActivity with the client's q as result_receiver, and
                            // this method returns without waiting for the purchase.
                            Intent localIntent1 = new Intent(this, ProxyBillingActivity.class);
                            localIntent1.putExtra("result_receiver", localBillingClientImpl.q);
                            localIntent1.putExtra("BUY_INTENT", (PendingIntent) localBundle4.getParcelable("BUY_INTENT"));
                            startActivity(localIntent1);
                        }
                    } catch (TimeoutException | CancellationException timeoutException) {
                        b.a.a.b.a_2.c("BillingClient", "Time out while launching billing flow: ; for sku: " + str9 + "; try to reconnect");
                        localBillingClientImpl.a(x.l);
                        return;
                    } catch (Exception exception) {
                        b.a.a.b.a_2.c("BillingClient", "Exception while launching billing flow: ; for sku: " + str9 + "; try to reconnect");
                        localBillingClientImpl.a(x.k);
                        return;
                    }
                    w localBillingResult17 = x.j;
                }
            }
        }
        else {
            Log.e("querySkuDetailsAsync", "Billing Client not ready");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skus.add("no_ads");
        Context context = getApplicationContext();
        // The client is built from the application context rather than the activity, and a null
        // context stops creation with an exception.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // This activity is passed as the client's C implementation; onPurchasesUpdated below is
        // that method.
        billingClient = new s(context, 0, 0, true, this);

        final b.a.a.a.c_2 billingClient = this.billingClient;
        // The branches below report to listener.a(w), which queries details only for code 0.
        BillingConnectionListener listener = new BillingConnectionListener(this);

        // Connect to the billing service
        s localBillingClientImpl = (s) billingClient;
        // An already valid connection reports x.j, state 1 reports x.c and state 3 reports x.k;
        // any other state tries a new bind.
        if (localBillingClientImpl.a()) {
            b.a.a.b.a_2.b("BillingClient", "Service connection is valid. No need to re-initialize.");
            listener.a(x.j);
        } else {
            int state = localBillingClientImpl.a;
            if (state == 1) {
                b.a.a.b.a_2.c("BillingClient", "Client is already in the process of connecting to billing service.");
                listener.a(x.c);
            } else if (state == 3) {
                b.a.a.b.a_2.c("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                listener.a(x.k);
            } else {
                // State becomes 1 before binding, so a call made meanwhile takes the state 1
                // branch; it falls back to 0 at the end if no bind starts.
                localBillingClientImpl.a = 1;
                b.a.a.a.b_2    localZzb = localBillingClientImpl.d;
                b.a.a.a.b_2.a_2 localZza = localZzb.b_4;
                Context           localContext = localZzb.a;

                IntentFilter localIntentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The d helper's PURCHASES_UPDATED receiver is registered at most once; the flag
                // in its b_4 blocks a second registration on a later connect.
                if (!localZza.b_4) {
                    localContext.registerReceiver(localZzb.b_4, localIntentFilter);
                    localZza.b_4 = true;
                }
                b.a.a.b.a_2.b("BillingClient", "Starting in-app billing setup.");
                // i wraps listener and is the ServiceConnection handed to bindService, so the
                // bind's callbacks go to i.
                localBillingClientImpl.i = localBillingClientImpl.new a_2(listener, null);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first resolved service is used, and only if it is in the intent's
                // package and has a class name; anything else falls through to the unavailable
                // result.
                List localList = localBillingClientImpl.e.getPackageManager().queryIntentServices(intent, 0);
                if (localList != null) {
                    if (!localList.isEmpty()) {
                        ResolveInfo localResolveInfo = (ResolveInfo) localList.get(0);
                        ServiceInfo localServiceInfo = localResolveInfo.serviceInfo;
                        if (localServiceInfo != null) {
                            String str3 = localServiceInfo.packageName;
                            String str4 = localResolveInfo.serviceInfo.name;
                            if ("com.android.vending".equals(str3) && str4 != null) {

                                ComponentName localComponentName = new ComponentName(str3, str4);

                                Intent           localIntent   = new Intent(intent);
                                localIntent.setComponent(localComponentName);
                                localIntent.putExtra("playBillingLibraryVersion", localBillingClientImpl.b_4);

                                // Flag 1 is Context.BIND_AUTO_CREATE; on success the method
                                // returns and the outcome comes later through i.
                                if (localBillingClientImpl.e.bindService(localIntent, localBillingClientImpl.i, 1)) {
                                    b.a.a.b.a_2.b("BillingClient", "Service was bonded successfully.");
                                    return;
                                } else {
                                    b.a.a.b.a_2.c("BillingClient", "Connection to Billing service is blocked.");
                                }
                            } else {
                                b.a.a.b.a_2.c("BillingClient", "The device doesn't have valid Play Store.");
                            }
                        }
                    }
                }
                // Reached when no matching service exists or the bind is refused: state returns to
                // 0 so a later call can try again, and listener gets x.b_4.
                localBillingClientImpl.a = 0;
                b.a.a.b.a_2.b("BillingClient", "Billing service unavailable on device.");
                listener.a(x.b_4);
            }
        }
    }


    /**
     * Requests details for the ids in skus as in-app items, and SkuDetailsListener stores the
     * answer on billing; it is static and takes the activity, as BillingConnectionListener calls
     * it.
     */
    public static void querySkuDetails(BillingActivity billing) {
        if (billing.billingClient.a()) {
            ArrayList skuList = new ArrayList(billing.skus);
            final String skuType = "inapp";
            final SkuDetailsListener skuDetailsListener = new SkuDetailsListener(billing);
            final b.a.a.a.c_2 localBillingClient = billing.billingClient;
            if (!localBillingClient.a()) {
                skuDetailsListener.a(x.k, null);
            } else if (TextUtils.isEmpty(skuType)) {
                b.a.a.b.a_2.c("BillingClient", "Please fix the input params. SKU type can't be empty.");
                skuDetailsListener.a(x.e, null);
            } else {
                // The e task gets a 30000 ms limit and f, holding the same listener, as the last
                // argument; a null Future is answered with the client's b() result and no list.
                Future futureSku = ((s) localBillingClient).a(new e_2((s) localBillingClient, skuType, skuList, skuDetailsListener), 30000L, new f_2((s) localBillingClient, skuDetailsListener));
                if (futureSku == null) {
                    skuDetailsListener.a(((s) localBillingClient).b(), null);
                }
            }
        }
            else {
                Log.e("querySkuDetailsAsync", "Billing Client not ready");
            }
    }

    /**
     * Only the first purchase is handled, and the result code is not read; a null or empty list,
     * such as buyItem sends for a nonzero code, does nothing.
     */
    @Override
    public void onPurchasesUpdated(w billingResult, List<B> purchases) {
        B p = null;
        if (purchases != null && purchases.size() > 0) {
            String message = "purchases: " + purchases.size();
            p = purchases.get(0);
        }

        if (p != null) {


            JSONObject json = p.c;
            // Uses "token" when present, else "purchaseToken"; if both are missing the result is
            // the empty string.
            String str = json.optString("token", json.optString("purchaseToken"));
            String req = p.c.optString("developerPayload");
            // The z request holds the token in a and the developerPayload in b, which is empty
            // when that key is missing.
            z allowMultiple = new z(null);
            allowMultiple.a = str;
            allowMultiple.b = req;
            b.a.a.a.c_2 localBillingClient = billingClient;
            MultiplePurchasesListener localAcknowledgePurchaseResponseListener = new MultiplePurchasesListener(this);
            final s localBillingClientImpl = (s) localBillingClient;
            // Same pattern as the detail query: x.k when a() is false, otherwise g with a 30000 ms
            // limit and h as the last argument, and the client's b() if no Future comes back.
            if (!localBillingClientImpl.a()) {
                localAcknowledgePurchaseResponseListener.a(x.k, null);
            } else if (((Future) localBillingClientImpl.a(new g_2(localBillingClientImpl, allowMultiple, localAcknowledgePurchaseResponseListener), 30000L, new h(localBillingClientImpl, localAcknowledgePurchaseResponseListener))) == null) {
                localAcknowledgePurchaseResponseListener.a(localBillingClientImpl.b(), null);
            }
        }
    }

}
