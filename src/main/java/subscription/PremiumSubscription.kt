/*
 * Decides premium access from the stored user. It needs a user, a true paymentStatus, and a
 * paymentExpiration that parses to a moment after now. A missing user, a false status or a missing
 * expiration each give false.
 */
package subscription

import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.domain.PreferencesHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PremiumSubscription constructor(private val preferencesHelper: PreferencesHelper
) : Subscription {

    fun isPremium(): Boolean{
        val user = preferencesHelper.getUser()
        val paymentExpiration = user?.paymentExpiration
        val format = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
        // An expiration string that doesn't match the pattern makes parse throw ParseException
        // instead of returning false.
        val date = paymentExpiration?.let { format.parse(it) }
        return user != null && user.paymentStatus &&(
            date?.after(Calendar.getInstance().time)?: false )
    }

}
