package viewmodelmodules

/**
 * The view-model Hilt modules of the app that provide view-model state; their bindings are built in ViewModelFactoryProvider.
 */
class ViewModelModule
