package servicemodules

/**
 * The view-model Hilt modules of the app that provide API services; their bindings are built in ViewModelFactoryProvider.
 */
class ServiceModule
