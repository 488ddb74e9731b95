// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

// Asks for a buy intent with extra params at the given API version
public class m implements Callable<Bundle> {

    private final s client;

    public m(s client, int apiVersion, String sku, String skuType, Bundle extras) {
        this.client = client;
    }

    @Override
    public Bundle call() {
        return client.unavailable();
    }
}
