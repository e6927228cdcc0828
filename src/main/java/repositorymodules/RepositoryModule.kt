package repositorymodules

/**
 * The view-model Hilt modules of the app that provide repositories; their bindings are built in ViewModelFactoryProvider.
 */
class RepositoryModule
