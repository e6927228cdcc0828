package di

/**
 * The app's singleton Hilt module; its bindings (Retrofit, the HTTP client, preferences, cache, subscription check, date formatter) are built in SingletonProvider.
 */
class AppModule
