package app.reels.ui

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Side effects that take the user to another screen.
 */
abstract class NavigationEffect : ViewSideEffect
