// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

// Purchase flow parameters: a the item, b the old SKU of a subscription update, c account id,
// d VR flow, e proration mode, f developer id (c to f are the extra params).
public class u {

    public D a;
    public String b;
    public String c;
    public boolean d;
    public int e;
    public String f;

    // True when any extra param is set
    public boolean a() {
        return d || c != null || e != 0 || f != null;
    }
}
