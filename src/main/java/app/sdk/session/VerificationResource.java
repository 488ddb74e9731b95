package app.sdk.session;

import java.net.URL;

/**
 * Verification resource model class
 *
 * @see AdSessionConfig
 */
public final class VerificationResource {
    /**
     * Public mutable fields with no defaults; each stays null until assigned.
     */
    public URL url;
    public String vendor;
    public String parameters;

}
