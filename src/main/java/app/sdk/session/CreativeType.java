package app.sdk.session;

/**
 * Enum type of creative
 *
 *
 * @see AdSession
 */
public enum CreativeType {

    /**
     * HTML type
     */
    HTML("html"),

    /**
     * Native type
     *
     * @see app.sdk.impl.NativeSessionImplementation
     */
    NATIVE("native");

    public final String value;

    /**
     * Creative type constructor
     */
    CreativeType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
