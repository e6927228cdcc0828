/*
 * Supplies application-wide singletons built from the single app instance that is passed in when
 * the module is constructed.
 */
package com.talravia.dalvivio.di

import android.app.Application
import android.content.Context
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(val app: DalvivioApp) {

    @Provides
    @Singleton
    fun provideContext(): Context = app

    @Provides
    @Singleton
    fun provideApplication(): Application = app

    /**
     * Marked Singleton, so every consumer of PreferencesHelper shares one AppPreferencesHelper
     * wrapping the app.
     */
    @Provides
    @Singleton
    fun provideLocalStorage(): PreferencesHelper = AppPreferencesHelper(app)

}
