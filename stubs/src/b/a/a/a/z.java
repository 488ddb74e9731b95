// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

// Consume parameters: a purchase token, b developer payload
public class z {

    public String a;
    public String b;

    public z(Object unused) {
    }
}
