// Stand-in for the IronSource SDK: no network and no ad; it reports to the listener what showing an interstitial would.
package b.g.c.d;

import android.util.Log;

// The SDK's logger; levels 0 verbose, 1 info, 2 warning, 3 error
public class c_2 {

    public enum a_2 { API }

    private static final int[] PRIORITIES = {Log.VERBOSE, Log.INFO, Log.WARN, Log.ERROR};

    public void a(a_2 tag, String message, int level) {
        Log.println(PRIORITIES[Math.max(0, Math.min(level, 3))], "IronSource", tag + ": " + message);
    }

    public void a(a_2 tag, String message, Throwable error) {
        Log.e("IronSource", tag + ": " + message, error);
    }
}
