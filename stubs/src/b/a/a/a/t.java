// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

public interface t {

    // Connection set up, or failed with the result's code
    void a(w billingResult);

    // Connection lost
    void a();
}
