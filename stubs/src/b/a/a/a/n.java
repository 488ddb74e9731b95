// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

// Asks for a buy intent that replaces a subscription
public class n implements Callable<Bundle> {

    private final s client;

    public n(s client, u params, String sku) {
        this.client = client;
    }

    @Override
    public Bundle call() {
        return client.unavailable();
    }
}
