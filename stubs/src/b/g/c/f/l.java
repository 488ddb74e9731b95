// Stand-in for the IronSource SDK: no network and no ad; it reports to the listener what showing an interstitial would.
package b.g.c.f;

import b.g.c.d.b_2;

// Interstitial listener
public interface l {

    // Ready
    void a();

    // Load failed
    void a(b_2 error);

    // Closed
    void b();

    // Show failed
    void b(b_2 error);

    // Opened
    void c();

    // Show succeeded
    void d();

    // Clicked
    void e();
}
