// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

public abstract class c_2 {

    // True while connected to the store.
    public abstract boolean a();
}
