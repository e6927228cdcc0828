/*
 * A function object that copies a selected operator's id and code into two Compose state holders,
 * storing 0 and an empty string when either is null.
 */
package app.subscription.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.talravia.dalvivio.features.subscription.data.responses.OperatorItemModel

class OperatorSelectAction(
    private val operatorIdState: MutableIntState,
    private val operatorCodeState: MutableState<String>
) : (OperatorItemModel) -> Unit {
    override fun invoke(item: OperatorItemModel) {
        operatorIdState.intValue = item.operatorId ?: 0
        operatorCodeState.value = item.operatorCode ?: ""
    }
}
