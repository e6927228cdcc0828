/*
 * Maps a variant number to a UI message or a progress marker each time it is invoked. Variants 0,
 * 3 and 4 give StringResourceMessage values, 1 and 5 give ShowProgress, and 2 and 6 give
 * HideProgress. The companion holds one ready instance per variant.
 */
package app.changepassword

import app.mvi.StringResourceMessage

class ResourceProvider(private val variant: Int) : () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 -> StringResourceMessage(com.talravia.dalvivio.R.string.rule_number_4)
            1 -> ShowProgress
            2 -> HideProgress
            3 -> StringResourceMessage(com.talravia.dalvivio.R.string.txt_new_password_set_successfully)
            4 -> StringResourceMessage(com.talravia.dalvivio.R.string.change_password)
            5 -> ShowProgress
            6 -> HideProgress
            else -> StringResourceMessage(com.talravia.dalvivio.R.string.txt_new_password_set_successfully)
        }
    }

    companion object {
        val ruleNumberMessage = ResourceProvider(0)
        val progressShown = ResourceProvider(1)
        val progressHidden = ResourceProvider(2)
        val passwordSetMessage = ResourceProvider(3)
        val changePasswordMessage = ResourceProvider(4)
        val progressShownOnChange = ResourceProvider(5)
        val progressHiddenOnChange = ResourceProvider(6)
        /**
         * Variant 7 has no case of its own, so it reaches else and yields the same message as
         * variant 3.
         */
        val passwordSetMessageOnChange = ResourceProvider(7)
    }
}
