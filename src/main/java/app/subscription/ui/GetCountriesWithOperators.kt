/*
 * A view event that carries a key, which may be null.
 */
package app.subscription.ui

import com.talravia.dalvivio.base.ViewEvent

data class GetCountriesWithOperators(
    val key: String?
) : ViewEvent
