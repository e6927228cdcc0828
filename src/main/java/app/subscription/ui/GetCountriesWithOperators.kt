package app.subscription.ui

/**
 * Event to load countries and operators; key may be null.
 */
data class GetCountriesWithOperators(
    val key: String?
) : ViewEvent()
