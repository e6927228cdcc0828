package apimodules

/**
 * A view-model Hilt module of the app whose bindings are built in ViewModelFactoryProvider.
 */
class ApiModule
