/*
 * Composable lambda that forwards its stored list, selection callback, dismiss callback and
 * colours to one of two country pickers. Mode 0 picks `showCountryList` and any other mode picks
 * `showCountrySheet`. Both get the same argument order and the same adjusted changed value.
 */
package app.home.ui

import androidx.compose.material3.f1_2
import androidx.compose.runtime.Composer
import app.util.AppUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/** Composable lambda that shows the country list in mode 0 and the country sheet otherwise. */
class ListContentLambda(
    val items: List<*>,
    val onSelect: Function1<*, *>,
    val onDismiss: Function0<*>,
    val colors: f1_2,
    val changed: Int,
    val mode: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p0: Composer?, p1: Int): Unit  {
        // The low bit is set before `updateChangedFlags`, so a stored changed of 0 enters as 1 and
        // 5 stays 5.
        val changed1 = AppUtils.updateChangedFlags(changed or 1)
        if (mode == 0) {
            CountryPickerKt.showCountryList(
                items,
                onSelect,
                onDismiss,
                colors,
                p0,
                changed1
            )
        } else
            CountryPickers.showCountrySheet(
                    items,
                    onSelect,
                    onDismiss,
                    colors,
                    p0,
                    changed1
            )
        return Unit
    }
}
