// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

import java.util.List;

public interface E {

    void a(w billingResult, List<D> skuDetails);
}
