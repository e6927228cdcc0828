/*
 * Shared builder that always yields EmptyState, passed by handleFailure to sendSideEffect for
 * network errors.
 */
package app.mvi

import com.talravia.dalvivio.base.ViewSideEffect

public class DefaultStateProvider private constructor() : Function0<ViewSideEffect> {
    override fun invoke(): ViewSideEffect {
        return EmptyState
    }

    public companion object {
        public val DEFAULT: DefaultStateProvider = DefaultStateProvider()
    }
}
