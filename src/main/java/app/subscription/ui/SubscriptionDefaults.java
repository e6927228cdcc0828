/*
 * Builds one ComposableContent at class load from ButtonTextContent.instance, a fixed integer key
 * and false, and shares it as defaultValue.
 */
package app.subscription.ui;

import compose.ComposableContent;

/**
 * Subscription module defaults.
 */
public abstract class SubscriptionDefaults {

    /** Default composable content */
    public static final ComposableContent defaultValue;

    static {
        ButtonTextContent instance = ButtonTextContent.instance;
        int key = 520873339;

        defaultValue = new ComposableContent(key, instance, false);
    }
}
