/*
 * One shared instance of a CryptoHelper subclass, declaring nothing besides INSTANCE.
 */
package app.rx.pages;

import base.CryptoHelper;

/**
 * Singleton state.
 */
public final class ErrorState extends CryptoHelper {
	public final static ErrorState INSTANCE = new ErrorState();
}
