/*
 * Side effect that asks the screen to open details for an id.
 */
package app.search

import com.talravia.dalvivio.base.ViewSideEffect

data class ToDetailsScreen(val id:String): ViewSideEffect
