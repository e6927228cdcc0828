package com.talravia.dalvivio.base

/**
 * Represents in other words the use cases for a specific screen
 * Example:
 * sealed class ScreenEvent: ViewEvent {
 *   class InitScreen: ScreenEvent()
 *   class GetAllData: ScreenEvent()
 * }
 */
interface ViewEvent
