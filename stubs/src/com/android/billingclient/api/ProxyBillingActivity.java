// Stand-in for the Play Billing client's purchase screen: there is no store here to show one.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
