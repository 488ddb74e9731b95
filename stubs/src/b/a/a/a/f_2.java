// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

// Answers a SKU details query that timed out
public class f_2 implements Runnable {

    private final E listener;

    public f_2(s client, E listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(x.l, null);
    }
}
