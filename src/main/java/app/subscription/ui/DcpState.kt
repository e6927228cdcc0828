package app.subscription.ui

import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.features.subscription.data.responses.CountriesWithOperatorsToUiModel
import com.talravia.dalvivio.features.subscription.data.responses.CountryWithOperators
import com.talravia.dalvivio.features.subscription.data.responses.DisclaimerUIModel
import com.talravia.dalvivio.features.subscription.data.responses.OperatorItemModel

/**
 * loading is a var, so it can change without copy; the list fields are nullable.
 */
data class DcpState(
    var loading: Boolean,
    val desDisclaimer: DisclaimerUIModel?,
    val backGround: String?,
    val operatorModel: List<OperatorItemModel>?,
    val countriesResponse: List<CountryWithOperators>?,
    val countryPicker: List<CountriesWithOperatorsToUiModel>?
) : ViewState
