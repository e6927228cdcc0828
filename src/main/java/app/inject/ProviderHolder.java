/*
 * Keeps one Firebase Provider, fixed at construction, for later use.
 */
package app.inject;

import com.google.firebase.inject.Provider;

public final class ProviderHolder {
    public final Provider provider;

    public ProviderHolder(Provider provider) {
        this.provider = provider;
    }
}
