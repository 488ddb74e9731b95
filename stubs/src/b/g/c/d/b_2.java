// Stand-in for the IronSource SDK: no network and no ad; it reports to the listener what showing an interstitial would.
package b.g.c.d;

// An ad error: a code, b message
public class b_2 {

    public final int a;
    public final String b;

    public b_2(int code, String message) {
        a = code;
        b = message;
    }
}
