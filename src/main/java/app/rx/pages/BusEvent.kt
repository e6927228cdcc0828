/*
 * Holds a single value, so subscribers need no other data from it.
 */
package app.rx.pages

/**
 * Events posted to the app's event bus for every screen to hear.
 */
enum class BusEvent {
    NETWORK_ERROR
}
