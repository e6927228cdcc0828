package entrymodules

/**
 * A singleton Hilt module of the app whose bindings are built in SingletonProvider.
 */
class HiltEntryModule
