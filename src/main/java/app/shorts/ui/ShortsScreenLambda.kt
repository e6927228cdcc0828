/*
 * Stores the arguments of one composable call so the call can run later as a (Composer, Int)
 * lambda. Each constructor fixes kind and fills the shared first, action and third slots in its
 * own parameter order. invoke casts them back to that constructor's types, so kind and slot
 * contents always agree.
 */
package app.shorts.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModelItem
import country.CountryFlagRow
import model.ItemContent
import store.OtpFailureEvent

/*
 * Recomposes one of three composables with the arguments it was first called with;
 * kind selects which one.
 */
class ShortsScreenLambda : (Composer, Int) -> Unit {
    val kind: Int
    val first: Any?
    val action: Function<*>
    /**
     * third is a Modifier for kinds 0 and 2 and the text String for kind 1.
     */
    val third: Any?
    val flag: Boolean
    val changedFlags: Int

    constructor(content: ItemContent, callback: ItemCallback, modifier: Modifier, flag: Boolean, changedFlags: Int) {
        kind = 0
        first = content
        action = callback
        third = modifier
        this.flag = flag
        this.changedFlags = changedFlags
    }

    constructor(modifier: Modifier, model: CountryDtoToUiModel, function: () -> Unit, flag: Boolean, changedFlags: Int) {
        kind = 2
        third = modifier
        first = model
        action = function
        this.flag = flag
        this.changedFlags = changedFlags
    }

    constructor(item: StorePackagesDataModelItem, flag: Boolean, function: () -> Unit, text: String, changedFlags: Int) {
        kind = 1
        first = item
        this.flag = flag
        action = function
        third = text
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from the stored changedFlags with bit 0 set, not from the changed
        // argument.
        val flags = updateChangedFlags(changedFlags or 1)
        // Kind 0 draws ItemView and kind 1 draws OtpFailureEvent; else covers kind 2, which draws
        // CountryFlagRow.
        when (kind) {
            0 -> ItemView(first as ItemContent, action as ItemCallback, third as Modifier, flag, composer, flags)
            1 -> OtpFailureEvent(first as StorePackagesDataModelItem, flag, action as () -> Unit, third as String, composer, flags)
            else -> CountryFlagRow(third as Modifier, first as CountryDtoToUiModel, action as () -> Unit, flag, composer, flags)
        }
    }
}
