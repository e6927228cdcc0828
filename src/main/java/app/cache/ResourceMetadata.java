package app.cache;

import base.CryptoHelper;

/**
 * Metadata holding a single resource id.
 */
public final class ResourceMetadata extends CryptoHelper {

    /**
     * Stored as given; the constructor does no validation.
     */
    public final int resId;

    /**
     * Creates a new ResourceMetadata.
     *
     * @param resId the resource id
     */
    public ResourceMetadata(int resId) {
        this.resId = resId;
    }
}
