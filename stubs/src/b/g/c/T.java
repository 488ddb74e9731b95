// Stand-in for the IronSource SDK: no network and no ad; it reports to the listener what showing an interstitial would.
package b.g.c;

import android.app.Activity;

import b.g.c.d.b_2;
import b.g.c.d.c_2;
import b.g.c.f.l;

public class T {

    private static final T INSTANCE = new T();

    public final c_2 g = new c_2();
    // Interstitial in demand only mode
    public boolean E;
    public final Relay h_3 = new Relay();
    private final Placement placement = new Placement("DefaultInterstitial");
    private String appKey;

    public static T f() {
        return INSTANCE;
    }

    // Init; adUnits null starts all of them
    public void a(Activity activity, String appKey, boolean demandOnly, String[] adUnits) {
        this.appKey = appKey;
        E = demandOnly;
    }

    // Pause and resume: no ad is ever on screen, so nothing to do
    public void a(Activity activity) {
    }

    public void b(Activity activity) {
    }

    // True once init ran with an app key
    public boolean m() {
        return appKey != null && !appKey.isEmpty();
    }

    // Default interstitial placement
    public Placement c() {
        return placement;
    }

    // Shows the interstitial of the named placement: shows nothing, tells the listener it opened and closed
    public void f(String placementName) {
        g.a(c_2.a_2.API, "showInterstitial placement=" + placementName, 1);
        l listener = h_3.listener;
        if (listener != null) {
            listener.c();
            listener.b();
        }
    }

    public static final class Placement {
        public final String b_4;

        Placement(String name) {
            b_4 = name;
        }
    }

    // Passes interstitial events to the listener set through b.f.a.a.a.e.a_2
    public static final class Relay {
        public l listener;

        // Show failed
        public void b(b_2 error) {
            if (listener != null) {
                listener.b(error);
            }
        }
    }
}
