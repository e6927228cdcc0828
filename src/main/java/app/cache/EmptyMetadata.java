package app.cache;

import base.CryptoHelper;

/**
 * Metadata that carries no extra data.
 */
public final class EmptyMetadata extends CryptoHelper {
}
