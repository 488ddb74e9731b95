package app.sdk.session;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Configuration container for an ad session
 *
 * @see AdSession
 */
public final class AdSessionConfig {

    /**
     * @see Partner
     */
    public final Partner owner;
    public final WebView webView;
    /**
     * Vendor key
     */
    public final String vendorKey;
    /**
     * List of verification resources
     *
     * @see VerificationResource
     */
    public final List<VerificationResource> creatives = new ArrayList<>();
    /**
     * Map of {@code creatives} keyed by a random {@code UUID}
     */
    public final Map<String, VerificationResource> creativeMap = new HashMap<>();

    /**
     * {@link CreativeType#NATIVE} when creatives are given, else {@link CreativeType#HTML}
     */
    public final CreativeType creativeType;


    public final String customReferenceData;

    /**
     * Creatives are copied, so later changes to the caller's list do not affect this config.
     */
    public AdSessionConfig(Partner owner, WebView webView, String vendorKey, List<VerificationResource> creatives, String customReferenceData) {
        this.owner = owner;
        this.webView = webView;
        this.vendorKey = vendorKey;
        // A null list yields HTML with an empty list and map; an empty non-null list still yields
        // NATIVE.
        if (creatives != null) {
            this.creatives.addAll(creatives);
            for (VerificationResource verification : creatives) {
                // Keys are random per entry, so duplicate resources get separate entries and keys
                // differ between configs.
                this.creativeMap.put(UUID.randomUUID().toString(), verification);
            }
            this.creativeType = CreativeType.NATIVE;
        } else this.creativeType = CreativeType.HTML;
        this.customReferenceData = customReferenceData;
    }


}
