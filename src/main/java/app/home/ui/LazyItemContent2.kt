/*
 * Composes one row of a lazy list from an untyped item list, where kind chooses the element type
 * and row composable: country entries, countries with operators, or categories. Each branch builds
 * change flags from the scope and index and may skip the row. Otherwise it casts items[index] and
 * builds a click callback bound to that element. It then passes the element and callback to the
 * row composable.
 */
package app.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import com.talravia.dalvivio.features.main_app.home.domain.models.CategoryModel
import com.talravia.dalvivio.features.subscription.data.responses.CountriesWithOperatorsToUiModel

class LazyItemContent2(
    private val items: List<Any?>,
    private val onItemClick: (Any?) -> Unit,
    private val kind: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // Worked flags: for p2 = 128, with composer.K and composer.i both false, flags
                // becomes 130 and then 146. Masking with 0x93 leaves 146, so the row can skip. If
                // composer.K returns true, the 4 bit gives 148, which masks to 144, and the row is
                // composed.
                var flags = p2
                // The scope bit is only added when p2 carries neither 2 nor 4; otherwise p2's own
                // bits stand.
                if ((p2 and 6) == 0) {
                    flags = (if (composer.K(lazyItemScope)) 4 else 2) or p2
                }
                // Skips the item while neither the scope nor the index changed
                if (((if ((p2 and 0x30) == 0) flags or (if (composer.i(index)) 32 else 16) else flags) and 0x93) == 146
                    && composer.s()
                ) {
                    composer.y()
                } else {
                    // The cast requires every element to be a CountryDtoToUiModel for kind 0.
                    // Another type throws ClassCastException, and an index past the list throws
                    // IndexOutOfBoundsException.
                    val item = items[index] as CountryDtoToUiModel
                    composer.e(1800356926)
                    // Boolean infix or does not short-circuit, so composer.K(item) runs even when
                    // composer.l already reported a change.
                    val changed = composer.l(onItemClick) or composer.K(item)
                    // Reuses the remembered click callback unless its inputs changed
                    var remembered = composer.f()
                    // A new lambda is stored through composer.E when either check reported a
                    // change or the slot still holds Q.j.a. The lambda captures the element, so a
                    // click hands onItemClick that exact item.
                    if (changed || remembered === Q.j.a) {
                        remembered = { onItemClick.invoke(item) }
                        composer.E(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composer.I()
                    CountryPickerKt.CountryListItem(
                        item,
                        onClick,
                        composer,
                        0
                    )
                }
            }
            1 -> {
                var flags = p2
                if ((p2 and 6) == 0) {
                    flags = (if (composer.K(lazyItemScope)) 4 else 2) or p2
                }
                // Skips the item while neither the scope nor the index changed
                if (((if ((p2 and 0x30) == 0) flags or (if (composer.i(index)) 32 else 16) else flags) and 0x93) == 146
                    && composer.s()
                ) {
                    composer.y()
                } else {
                    // Kind 1 follows the same steps as kind 0, with its own element type and row
                    // composable.
                    val item = items[index] as CountriesWithOperatorsToUiModel
                    composer.e(1800357130)
                    val changed = composer.l(onItemClick) or composer.K(item)
                    // Reuses the remembered click callback unless its inputs changed
                    var remembered = composer.f()
                    if (changed || remembered === Q.j.a) {
                        remembered = { onItemClick.invoke(item) }
                        composer.E(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composer.I()
                    CountryPickers.showCountryDetails(
                        item,
                        onClick,
                        composer,
                        0
                    )
                }
            }
            else -> {
                var flags = p2
                if ((p2 and 6) == 0) {
                    flags = (if (composer.K(lazyItemScope)) 4 else 2) or p2
                }
                // Skips the item while neither the scope nor the index changed
                if (((if ((p2 and 0x30) == 0) flags or (if (composer.i(index)) 32 else 16) else flags) and 0x93) == 146
                    && composer.s()
                ) {
                    composer.y()
                } else {
                    // The category branch remembers nothing. It creates a new CategoryClickAction
                    // bound to this item and onItemClick on every composition, and passes null,
                    // 0.0F, 0.0F and 8 with it.
                    val item = items[index] as CategoryModel
                    CategoryFilterKt.CategoryItem(
                        item,
                        null,
                        0.0F,
                        0.0F,
                        CategoryClickAction(onItemClick, item, 0),
                        composer,
                        8
                    )
                }
            }
        }
    }

}
