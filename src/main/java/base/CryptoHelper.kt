package base

/**
 * Base of the events and states that travel on the app's buses (EmptyState, LoadingState,
 * ErrorState and the player's overlay events).
 */
abstract class CryptoHelper
