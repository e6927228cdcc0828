/*
 * One shared instance of a CryptoHelper subclass, declaring nothing besides INSTANCE.
 */
package app.rx.pages;

import base.CryptoHelper;

/**
 * Singleton state.
 */
public final class EmptyState extends CryptoHelper {
	public final static EmptyState INSTANCE = new EmptyState();
}
