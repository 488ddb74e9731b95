// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

import java.util.concurrent.Callable;

// Consumes a purchase
public class g_2 implements Callable<Void> {

    private final s client;
    private final z params;
    private final A listener;

    public g_2(s client, z params, A listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.post(() -> listener.a(x.b_4, params.a));
        return null;
    }
}
