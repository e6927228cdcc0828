/*
 * Side effect with no data, used through the shared INSTANCE field.
 */
package app.subscription.ui;

import com.talravia.dalvivio.base.ViewSideEffect;

/**
 * Singleton side effect.
 */
public final class DismissSideEffect implements ViewSideEffect {

    public static final DismissSideEffect INSTANCE = new DismissSideEffect();
}
