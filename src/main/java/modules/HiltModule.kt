package modules

/**
 * A singleton Hilt module of the app whose bindings are built in SingletonProvider.
 */
class HiltModule
