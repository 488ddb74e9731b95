// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

public interface A {

    void a(w billingResult, String purchaseToken);
}
