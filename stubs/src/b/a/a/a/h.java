// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

// Answers a consume that timed out
public class h implements Runnable {

    private final A listener;

    public h(s client, A listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(x.l, null);
    }
}
