package app.cache;

import metadata.CryptoHelper;

/**
 * Metadata that carries no extra data.
 */
public final class EmptyMetadata extends CryptoHelper {
}
