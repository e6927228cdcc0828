package common

/**
 * Posted on the app's event bus to make the splash load its data again.
 */
object SplashBusEvent
