/*
 * Serves as the ViewModelProvider.Factory over the injected class-to-provider map; create looks up
 * the requested class and asks its provider for an instance.
 */
package com.talravia.dalvivio.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Makes a view model from the providers MyViewModelModule binds by class; the requested class must
 * be the key it was bound under.
 */
class MyViewModelProviders @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup is by exact class, so a subclass of a bound view model finds no entry and throws.
        val creator = creators[modelClass]
            ?: throw IllegalArgumentException("unknown view model class $modelClass")
        return creator.get() as T
    }
}
