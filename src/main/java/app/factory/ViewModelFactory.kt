/*
 * Creates view models for a ViewModelProvider, with the integer kind, fixed at construction,
 * choosing what gets built. The KClass entry point sends kinds 0 to 2 to ModifierHelper and every
 * other kind through the Class-based overloads.
 */
package app.factory

import androidx.lifecycle.H_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.interaction.ModifierHelper
import app.password.PasswordTerminalAction
import app.viewmodel.ViewModelInstantiator
import kotlin.reflect.KClass

/**
 * Shared factory whose behaviour is selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
open class ViewModelFactory : ViewModelProvider.Factory {
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The requested modelClass is only used for kinds above 2. For kinds 0 and 1 a fixed class is
     * cast to T, so asking for another type fails with a ClassCastException where the result is
     * used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (this.kind) {
        0 -> BasicViewModel() as T
        1 -> PasswordTerminalAction() as T
        2 -> throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
        else -> ViewModelInstantiator.newInstance(modelClass) as T
    }

    final override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        when (kind) {
            0, 1, 2 -> {
                return ModifierHelper.createViewModel(this, modelClass, extras) as T
            }
        }
        return create(com.google.common.util.concurrent.b_2.y(modelClass) as Class<T>, extras)
    }

    /**
     * Extras are never read here. Kinds 0, 1 and above 2 fall back to create(modelClass), while
     * kind 2 returns H_2 on this path even though create(modelClass) throws for it.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        when (kind) {
            0, 1 -> {
                return create(modelClass)
            }
            2 -> {
                return H_2() as T
            }
        }
        return create(modelClass)
    }

    companion object {
        @JvmField
        var instance: ViewModelFactory? = null
    }
}
