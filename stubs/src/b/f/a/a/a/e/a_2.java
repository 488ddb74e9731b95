// Stand-in for the IronSource SDK: no network and no ad; it reports to the listener what showing an interstitial would.
package b.f.a.a.a.e;

import b.g.c.T;
import b.g.c.d.b_2;
import b.g.c.f.l;

// Interstitial calls
public final class a_2 {

    public static void a(l listener) {
        T.f().h_3.listener = listener;
    }

    // Loads an interstitial: ready once init ran
    public static void a() {
        l listener = T.f().h_3.listener;
        if (listener == null) {
            return;
        }
        if (T.f().m()) {
            listener.a();
        } else {
            listener.a(b("loadInterstitial can't be called before init", "Interstitial"));
        }
    }

    // Error of an ad unit; 510 as the callers' other show failures
    public static b_2 b(String message, String adUnit) {
        return new b_2(510, adUnit + ": " + message);
    }
}
