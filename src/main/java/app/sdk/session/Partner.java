package app.sdk.session;

/**
 * Simple collector for information about partner
 */
@SuppressWarnings("unused")
public class Partner {
    public final String name;
    public final String version;

    /**
     * Constructor of Partner class
     *
     * @param name    name of the Partner to set
     * @param version version of the Partner to set
     */
    public Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
