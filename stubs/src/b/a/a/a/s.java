// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class s extends c_2 {

    // State: 0 disconnected, 1 connecting, 2 connected, 3 closed
    public int a;
    public String b_4 = "2.1.0";
    public b_2 d;
    public Context e;
    public int f;
    public int g;
    public a_2 i;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean o;
    // Only a store's purchase screen would send results here; none does.
    public ResultReceiver q = new ResultReceiver(null);

    private final Handler main = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public s(Context context, int childDirected, int underAgeOfConsent, boolean unused, C listener) {
        e = context;
        f = childDirected;
        g = underAgeOfConsent;
        d = new b_2(context, listener);
    }

    // Connected is state 2, which this client never reaches: no store service is found, and
    // a_2 turns down any that binds.
    @Override
    public boolean a() {
        return a == 2;
    }

    // Reports a purchase flow that ended before any purchase screen
    public void a(w result) {
        d.a().onPurchasesUpdated(result, null);
    }

    // Runs the request on a background thread; if it is not done after timeoutMs, cancels it and
    // runs onTimeout on the main thread.
    public <T> Future<T> a(Callable<T> request, long timeoutMs, final Runnable onTimeout) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "BillingClient");
                thread.setDaemon(true);
                return thread;
            });
        }
        final Future<T> future = executor.submit(request);
        if (onTimeout != null) {
            main.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
        }
        return future;
    }

    // Result for a request that could not start
    public w b() {
        return x.k;
    }

    void post(Runnable answer) {
        main.post(answer);
    }

    // The reply a store request gets here: billing unavailable
    Bundle unavailable() {
        Bundle reply = new Bundle();
        reply.putInt("RESPONSE_CODE", x.b_4.a);
        reply.putString("DEBUG_MESSAGE", x.b_4.b);
        return reply;
    }

    public class a_2 implements ServiceConnection {
        private final t listener;

        public a_2(t listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // This client speaks no store protocol, so a bound service is of no use.
            e.unbindService(this);
            a = 0;
            b.a.a.b.a_2.c("BillingClient", "Billing service unavailable on device.");
            listener.a(x.b_4);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            a = 0;
            listener.a();
        }
    }
}
