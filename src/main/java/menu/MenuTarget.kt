/*
 * Side-effect singletons, one for each more-menu row, under one sealed type so that a when over
 * them can be exhaustive.
 */
package menu

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * The side effects of the ten more-menu rows, in menu order; the screen maps each to its
 * destination.
 */
sealed class MenuTarget : ViewSideEffect

/**
 * Being objects, the targets carry no data, and exactly one instance exists per row.
 */
object FirstMenuTarget : MenuTarget()

object SecondMenuTarget : MenuTarget()

object ThirdMenuTarget : MenuTarget()

object FourthMenuTarget : MenuTarget()

object FifthMenuTarget : MenuTarget()

object SixthMenuTarget : MenuTarget()

object SeventhMenuTarget : MenuTarget()

object EighthMenuTarget : MenuTarget()

object NinthMenuTarget : MenuTarget()

object TenthMenuTarget : MenuTarget()
