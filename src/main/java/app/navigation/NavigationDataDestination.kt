/*
 * Used both to build the graph pattern and to navigate, so the two always agree.
 */
package app.navigation

/**
 * The main graph's category details destination; its graph route is [route] plus
 * "/{navigation_data}".
 */
object NavigationDataDestination {
    const val route = "NavigationDataScreen"
}
