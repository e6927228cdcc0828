package editprofile

import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel

/**
 * Shared one-argument callbacks of the edit profile screen: three no-op handlers
 * and two state updates that start and stop loading.
 */
class EditProfileStateUpdater private constructor(private val caseIndex: Int) : (Any) -> Any {

    /**
     * The case index picks the behaviour; a wrong argument type throws a ClassCastException from
     * the cast.
     */
    override operator fun invoke(arg: Any): Any {
        return when (caseIndex) {
            0 -> { val m = arg as ViewSideEffect; Unit }
            1 -> { val m = arg as CountryDtoToUiModel; Unit }
            2 -> { val m = arg as String; Unit }
            // Returns a new state with the loading flag set; the argument itself is left
            // unchanged.
            3 -> { val n = arg as EditProfileState; n.copy(loading = true) }
            else -> { val n = arg as EditProfileState; n.copy(loading = false) }
        }
    }

    /**
     * Each handler is a single shared instance, and the private constructor keeps case indexes
     * limited to these five.
     */
    companion object {
        val effectHandler         = EditProfileStateUpdater(0)
        val countryHandler        = EditProfileStateUpdater(1)
        val stringHandler         = EditProfileStateUpdater(2)
        val loadingStart          = EditProfileStateUpdater(3)
        val loadingStop           = EditProfileStateUpdater(4)
    }
}
