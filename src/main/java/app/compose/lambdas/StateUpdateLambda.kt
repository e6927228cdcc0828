/*
 * Uses variant to pick one of three uses of the shared holder ref. It can collect values from
 * traversed nodes into a list in ref.a, build a screen state from whatever ref.a holds, or choose
 * a CandidateNode and store it in ref.a. The state-building variants ignore their argument, while
 * the traversal variants cast it to a node and return a TraversalResult or true. ref can be read
 * afterwards to get the list or the chosen node.
 */
package app.compose.lambdas

import androidx.compose.ui.node.TraversableNode
import app.categorydetails.CategoriesListState
import com.talravia.dalvivio.features.main_app.details.domain.models.ContentDetailsModel
import com.talravia.dalvivio.features.main_app.more.data.profile_details.ProfileDetailsResponse
import comments.ContentDetailsState
import editprofile.EditProfileState
import favorites.ui.FavoritesViewState
import alignment.TraversalResult
import app.changepassword.ChangePasswordState
import paymentdata.PaymentPackagesResult
import paymentui.ChangeHolder
import app.reels.ui.ReelsViewState
import traversal.CandidateNode

public class StateUpdateLambda(
    val ref: kotlin.jvm.internal.y_2,
    val variant: Int,
) : Function1<Any?, Any?> {

    override operator fun invoke(p0: Any?): Any? {
        return when (variant) {
            0 -> {
                val node = p0 as TraversableNode
                val prefetchState = (node as TraversablePrefetchStateNode).prefetchState
                // The first visit finds ref.a null and starts a list from this node's state; later
                // visits append to it, so the list holds one entry per visit, in visit order.
                var states = ref.a as MutableList<PrefetchStateHolder>?
                if (states != null) {
                    states.add(prefetchState)
                } else {
                    states = kotlin.collections.n_2.P(arrayOf(prefetchState))
                }
                ref.a = states
                TraversalResult.SkipSubtreeAndContinueTraversal
            }

            1 -> {
                ReelsViewState(items = ref.a as List<Nothing>?)
            }

            2 -> {
                ContentDetailsState(details = ref.a as ContentDetailsModel?)
            }

            3 -> {
                val packages = ref.a as PaymentPackagesResult?
                val items = packages?.items
                val list = if (items != null) kotlin.collections.m_2.z0(items) else null
                val subscribed = (ref.a as PaymentPackagesResult?)?.isSubscribed
                val backgroundImage = (ref.a as PaymentPackagesResult?)?.backgroundImage
                // If ref.a is null, the list, subscribed and backgroundImage values are all null.
                ChangeHolder(false, list, subscribed, backgroundImage)
            }

            // Variants 4 and 5 build the same state.
            4, 5 -> {
                FavoritesViewState(items = ref.a as List<Nothing>?)
            }

            6 -> {
                CategoriesListState(categories = ref.a as List<Nothing>?)
            }

            7 -> {
                // Variant 6 fills categories and variant 7 fills contents of the same state type,
                // from the same value.
                CategoriesListState(contents = ref.a as List<Nothing>?)
            }

            8 -> {
                val profile = ref.a as ProfileDetailsResponse?
                val hasPassword = if (profile != null) profile.userpwdStatus == true else false
                // hasPassword is true only when a profile exists and its userpwdStatus is true; a
                // null profile or a null or false status gives false.
                ChangePasswordState(hasPassword = hasPassword)
            }

            9 -> {
                val profile = ref.a as ProfileDetailsResponse?
                val name = profile?.name
                val profileBGColor = (ref.a as ProfileDetailsResponse?)?.profileBGColor
                val msisdn = (ref.a as ProfileDetailsResponse?)?.msisdn
                val countryName = (ref.a as ProfileDetailsResponse?)?.countryName
                val countryCode = (ref.a as ProfileDetailsResponse?)?.countryCode
                EditProfileState(profileBGColor = profileBGColor, profile = profile, name = name,
                        countryCode = countryCode, msisdn = msisdn, countryName = countryName)
            }

            10 -> {
                val node = p0 as CandidateNode
                val current = ref.a
                // Starting from a null ref.a, this keeps the first eligible node, then replaces it
                // with each later node that is both eligible and preferred. The result is the last
                // eligible preferred node, or the first eligible node if none is preferred.
                if (current == null && node.isEligible) {
                    ref.a = node
                } else if (current != null && node.isPreferred && node.isEligible) {
                    ref.a = node
                }
                true
            }

            11 -> {
                val node = p0 as CandidateNode
                // Every eligible node is stored, so the last one visited remains. An eligible
                // preferred node returns SkipSubtreeAndContinueTraversal; all others return
                // ContinueTraversal.
                if (node.isEligible) {
                    ref.a = node
                    if (node.isPreferred) {
                        return TraversalResult.SkipSubtreeAndContinueTraversal
                    }
                }
                TraversalResult.ContinueTraversal
            }

            else -> {
                val node = p0 as CandidateNode
                // Only nodes that are both preferred and eligible are stored, so the last such
                // node remains, and ref.a is left unchanged if none is found.
                if (node.isPreferred && node.isEligible) {
                    ref.a = node
                }
                true
            }
        }
    }
}
