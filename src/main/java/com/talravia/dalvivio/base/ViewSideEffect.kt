package com.talravia.dalvivio.base

/**
 * Examples:
 * sealed class ScreenEffect: ViewSideEffect {
 *   class ShowError(val errorResId: String): ScreenEffect()
 *   class navigateToScreen(val destination: String): ScreenEffect()
 * }
 */
interface ViewSideEffect
