/*
 * Lets a screen get a Dagger-provided view model through ViewModelProvider. create ignores the
 * requested class and returns the lazy's value, so every call returns the same instance.
 */
package com.talravia.dalvivio.commons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy
import javax.inject.Inject

/**
 * Hands a screen its one view model, made by the Dagger graph when first asked for.
 */
class ViewModelFactory<VM : ViewModel> @Inject constructor(private val viewModel: Lazy<VM>) :
    ViewModelProvider.Factory {

    /**
     * Unchecked: asking for a class other than VM fails only where the result is used, with a
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel.get() as T
}
