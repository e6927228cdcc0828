/*
 * Collects view models into a map keyed by their class and exposes MyViewModelProviders as the
 * ViewModelProvider.Factory, so that a factory injected with the map can create each listed type
 * on request.
 */
package com.talravia.dalvivio.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp
import com.talravia.dalvivio.view.details.DetailsViewModel
import com.talravia.dalvivio.view.main.MainViewModel
import com.talravia.dalvivio.view.search.SearchViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class MyViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: MyViewModelProviders): ViewModelProvider.Factory


    /**
     * Each entry uses the class as its key and needs the bound type to be constructible by Dagger,
     * and a class missing from the map has no provider under that key.
     */
    @MyMapKey(LoginNewViewModelImp::class)
    @Binds
    @IntoMap
    abstract fun bindLoginNewViewModelImp(loginViewModelImp: LoginNewViewModelImp): ViewModel

    @MyMapKey(MainViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindMainViewModel(viewModel: MainViewModel): ViewModel

    @MyMapKey(DetailsViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindDetailsViewModel(viewModel: DetailsViewModel): ViewModel

    @MyMapKey(SearchViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindSearchViewModel(viewModel: SearchViewModel): ViewModel
}
