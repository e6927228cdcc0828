package app.shorts.ui

import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortVideoActivity

/**
 * Consolidated action class for [ShortVideoActivity] lambdas: finishing the activity
 * or supplying one of its view-model related objects.
 */
private class ShortVideoActionLambda(
    private val type: Int,
    private val source: ShortVideoActivity
) : () -> Any? {

    /**
     * Type 0 finishes the activity and returns Unit; 1 and 2 return the factory and the store; any
     * other value returns the creation extras.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                source.finish()
            }
            1 -> {
                source.getDefaultViewModelProviderFactory()
            }
            2 -> {
                source.getViewModelStore()
            }
            else -> {
                source.getDefaultViewModelCreationExtras()
            }
        }
    }
}
