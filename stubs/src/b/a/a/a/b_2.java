// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Holds the purchases listener and the receiver of the store's purchase broadcasts
public class b_2 {

    public final Context a;
    public final a_2 b_4 = new a_2();
    private final C listener;

    public b_2(Context context, C listener) {
        a = context;
        this.listener = listener;
    }

    public C a() {
        return listener;
    }

    public static class a_2 extends BroadcastReceiver {
        // Set once registered
        public boolean b_4;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the store sends purchase updates and there is none here, so nothing that
            // arrives is taken as a purchase.
        }
    }
}
