package app.subscription.ui

import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.features.subscription.data.responses.DisclaimerUIModel

/**
 * loading is a var, so it can change without copy; the list fields are untyped and nullable.
 */
data class State(
    var loading: Boolean,
    val desDisclaimer: DisclaimerUIModel?,
    val backGround: String?,
    val operatorModel: List<Any>?,
    val countriesResponse: List<Any>?,
    val countryPicker: List<Any>?
) : ViewState
