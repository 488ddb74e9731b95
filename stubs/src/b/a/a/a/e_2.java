// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

import java.util.List;
import java.util.concurrent.Callable;

// Queries SKU details
public class e_2 implements Callable<Void> {

    private final s client;
    private final E listener;

    public e_2(s client, String skuType, List<String> skus, E listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.post(() -> listener.a(x.b_4, null));
        return null;
    }
}
