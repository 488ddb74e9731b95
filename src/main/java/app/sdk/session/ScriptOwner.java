/*
 * Lists the possible script owners, each holding the lowercase string that its toString returns.
 */
package app.sdk.session;

/**
 * Enum type of script owner
 */
public enum ScriptOwner {

    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    public final String value;

    ScriptOwner(String owner) {
        this.value = owner;

    }

    @Override
    public String toString() {
        return value;
    }
}
