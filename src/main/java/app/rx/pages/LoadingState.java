/*
 * One shared instance of a CryptoHelper subclass, declaring nothing besides INSTANCE.
 */
package app.rx.pages;

import base.CryptoHelper;

/**
 * Singleton state.
 */
public final class LoadingState extends CryptoHelper {
	public final static LoadingState INSTANCE = new LoadingState();
}
