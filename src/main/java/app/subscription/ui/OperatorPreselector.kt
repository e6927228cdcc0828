/*
 * Picks the operator for the entered phone number and writes its id and code into the screen's
 * mutable states. Nothing changes when there are no operators, the msisdn is blank, no prefix
 * matches, or no listed operator has the matched code. The number goes through withCountryCode
 * with the selected country's code. It is then matched against longCodeMap by longest prefix, and
 * the match is mapped through shortCodeMap when that map has an entry for it.
 */
package app.subscription.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talravia.dalvivio.features.subscription.data.responses.CountriesWithOperatorsToUiModel
import app.phone.longCodeMap
import app.phone.shortCodeMap
import app.phone.withCountryCode

class OperatorPreselector(
    private val uiState: State<DcpState>,
    private val msisdnState: MutableState<String>,
    private val countryState: MutableState<CountriesWithOperatorsToUiModel>,
    private val operatorIdState: MutableIntState,
    private val operatorCodeState: MutableState<String>
) {
    suspend operator fun invoke() {
        val operators = uiState.value.operatorModel
        if (operators.isNullOrEmpty()) return

        val msisdn = msisdnState.value
        if (msisdn.isBlank()) return

        // A country with a null code uses "+00".
        val countryCode = countryState.value.code ?: "+00"
        val numericMsisdn = withCountryCode(msisdn, countryCode)

        var bestOperator: String? = null
        var bestPrefixLength = -1

        // The longest prefix wins: if "2010" and "201" both match, "2010" is kept, and a later
        // prefix of equal length fails the length check, so the first one found stays.
        longCodeMap.forEach { (prefix, operator) ->
            if (numericMsisdn.startsWith(prefix) && prefix.length > bestPrefixLength) {
                bestOperator = operator
                bestPrefixLength = prefix.length
            }
        }

        val normalizedOperator = bestOperator?.let { shortCodeMap.toMap()[it] ?: it } ?: return
        val selected = operators.find { it.operatorCode == normalizedOperator } ?: return

        // A null id becomes 0 and a null code becomes "".
        operatorIdState.intValue = selected.operatorId ?: 0
        operatorCodeState.value = selected.operatorCode ?: ""
    }
}
