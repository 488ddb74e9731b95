// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

// Results with the Play Billing response codes: 0 OK, 3 BILLING_UNAVAILABLE, 5 DEVELOPER_ERROR,
// -1 SERVICE_DISCONNECTED, -2 FEATURE_NOT_SUPPORTED, -3 SERVICE_TIMEOUT.
public final class x {

    public static final w j = new w(0, "");
    public static final w b_4 = new w(3, "Billing service unavailable on device.");
    public static final w c = new w(5, "Client is already in the process of connecting to billing service.");
    public static final w e = new w(5, "SKU type can't be empty.");
    public static final w h = new w(5, "SKU can't be null.");
    public static final w i = new w(5, "SKU type can't be null.");
    public static final w k = new w(-1, "Service connection is disconnected.");
    public static final w l = new w(-3, "Timeout communicating with service.");
    public static final w m = new w(-2, "Client doesn't support subscriptions.");
    public static final w n = new w(-2, "Client doesn't support subscriptions update.");
    public static final w f = new w(-2, "Client doesn't support extra params for buy intent.");
}
