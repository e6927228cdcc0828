/*
 * Converts an Android View into a ViewSnapshot by choosing one renderer for it. extract checks the
 * registered renderers for one whose viewClass() accepts the view, and otherwise falls back to the
 * default group or view renderer. For views that are not rendered as their own declared class, it
 * records the class name, its superclass chain and whether the class lies in the app's package.
 * The chosen renderer receives extract and identifyFragmentType as callbacks. The object's
 * initializer fills the renderer registry, the fragment-type identifiers and the external Registry
 * entry once, on first access. isWindowDecor looks through popup and window decor wrappers to
 * judge the content they hold.
 */
package app.semantics2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.collections.CollectionUtils
import app.frame.FrameList
import app.mapping.DecoratedViewRenderer
import app.mapping.TextureProbe
import app.registry.Registry
import app.snapshot.ClassDefinition
import app.snapshot.ViewSnapshot
import app.util.ResultUtils

object WireframeMapper {
    var enabled: Boolean = false

    /**
     * A framework class is looked up reflectively by name; any failure yields null. A null class
     * never equals a real view's class, so that branch of isWindowDecor simply never matches.
     */
    val popupDecorViewClass = try {
        Class.forName("android.widget.PopupWindow\$PopupDecorView")
    } catch (e: Exception) {
        null
    }
    val popupBackgroundViewClass = try {
        Class.forName("android.widget.PopupWindow\$PopupBackgroundView")
    } catch (e: Exception) {
        null
    }
    /**
     * The three DecorView names are resolved separately, and isWindowDecor matches a view whose
     * class equals whichever of them resolved.
     */
    val decorViewClass = try {
        Class.forName("com.android.internal.policy.DecorView")
    } catch (e: Exception) {
        null
    }
    val phoneDecorViewClass = try {
        Class.forName("com.android.internal.policy.impl.PhoneWindow\$DecorView")
    } catch (e: Exception) {
        null
    }
    val phoneWindowDecorViewClass = try {
        Class.forName("com.android.internal.policy.PhoneWindow\$DecorView")
    } catch (e: Exception) {
        null
    }

    // Matches build variant suffixes in package names (e.g. "com.app.debug" -> "com.app").
    val packageSuffixPattern = Regex("\\.(?>debug|release|alpha|beta|dev|prod)$")

    val scratchIntArray = IntArray(2)

    // Per view class name: the class name, its superclass names and whether it belongs to the app package.
    val classInfoCache = HashMap<String, ClassDefinition>()

    /**
     * Fallback used by extract for a view that is not a ViewGroup and has no matching registered
     * renderer.
     */
    val defaultMapper = TextureProbe()
    /**
     * Fallback for any ViewGroup with no matching renderer. extract also treats this renderer's
     * class as always deserving class details.
     */
    val defaultGroupMapper = DecoratedViewRenderer()
    val mappers = ArrayList<TextureProbe>()
    /**
     * Built over mappers, with each renderer's viewClass() as the selector. extract iterates this
     * registry, not the raw list.
     */
    val mapperRegistry = FrameList(mappers) { mapper: TextureProbe -> mapper.viewClass() }
    /**
     * identifyFragmentType asks these identifiers in list order and stops at the first non-null
     * answer.
     */
    val extraMappers = ArrayList<MapFragmentTypeIdentifier>()

    /**
     * Runs once, when the object is first touched, so every renderer below is registered before
     * the first extract call. extract takes the first renderer the registry yields whose class
     * accepts the view, so when two renderers accept the same view, the registry's iteration order
     * decides between them.
     */
    init {
        CollectionUtils.addItem(mapperRegistry, InfoTooltipFragmentViewRenderer())
        CollectionUtils.addItem(mapperRegistry, PrivacyPrefsCardViewRenderer())
        CollectionUtils.addItem(mapperRegistry, ScrollTrackingLayoutViewRenderer())
        CollectionUtils.addItem(mapperRegistry, CompoundLayoutViewRenderer())
        CollectionUtils.addItem(mapperRegistry, LocationInfoFragmentViewRenderer())
        CollectionUtils.addItem(mapperRegistry, ServiceHistoryRecyclerViewRenderer())
        CollectionUtils.addItem(mapperRegistry, HighlightAnimationLayoutViewRenderer())
        CollectionUtils.addItem(mapperRegistry, QuickActionItemViewRenderer())
        CollectionUtils.addItem(mapperRegistry, OverlayContainerViewRenderer())
        CollectionUtils.addItem(mapperRegistry, FavoritesFragmentViewRenderer())
        CollectionUtils.addItem(mapperRegistry, PollTopicFragmentViewRenderer())
        CollectionUtils.addItem(mapperRegistry, OfferSheetViewRenderer())
        CollectionUtils.addItem(mapperRegistry, PastFeedbackBottomSheetRecyclerViewRenderer())
        CollectionUtils.addItem(mapperRegistry, AddonListItemViewRenderer())
        CollectionUtils.addItem(mapperRegistry, AddonCategoryFragmentViewRenderer())
        CollectionUtils.addItem(mapperRegistry, AddonStatusItemViewRenderer())
        CollectionUtils.addItem(mapperRegistry, BookingLoyaltyContainerRenderer())
        CollectionUtils.addItem(mapperRegistry, BookingLoyaltyItemRenderer())
        CollectionUtils.addItem(mapperRegistry, BookingServiceButtonRenderer())
        CollectionUtils.addItem(mapperRegistry, PaymentHistoryListFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, PaymentHistoryItemFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, PaymentHistoryRentalFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, PaymentHistoryItemRenderer())
        CollectionUtils.addItem(mapperRegistry, BundledFeedbackBottomSheetAppCompatCheckBoxRenderer())
        CollectionUtils.addItem(mapperRegistry, BottomNavigationBarRenderer())
        CollectionUtils.addItem(mapperRegistry, FixedAmenitiesCardViewRenderer())
        CollectionUtils.addItem(mapperRegistry, FixedAmenitiesSectionViewRenderer())
        CollectionUtils.addItem(mapperRegistry, HomeFragmentScrollViewRenderer())
        CollectionUtils.addItem(mapperRegistry, HomeFragmentViewRenderer())
        CollectionUtils.addItem(mapperRegistry, HomeTopPicksRecyclerViewRenderer())
        CollectionUtils.addItem(mapperRegistry, HomepageEventItemFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, WarpGateChatStatusResultRenderer())
        CollectionUtils.addItem(mapperRegistry, WarpGateMonitoringStateRenderer())
        CollectionUtils.addItem(mapperRegistry, AccountManagerCarrierTypeRenderer())
        CollectionUtils.addItem(mapperRegistry, AccountManagerGatewayInfoRenderer())
        CollectionUtils.addItem(mapperRegistry, WarpGateMonitoringDialogRenderer())
        CollectionUtils.addItem(mapperRegistry, WarpGateMonitoringStateDetectorFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, UnstableConnectionRecentConfigRenderer())
        CollectionUtils.addItem(mapperRegistry, UnstableConnectionDialogRenderer())
        CollectionUtils.addItem(mapperRegistry, RecommendationFeedbackBarRenderer())
        CollectionUtils.addItem(mapperRegistry, RecommendationComparisonBarRenderer())
        CollectionUtils.addItem(mapperRegistry, ActivationFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, MenuDetailsFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, KeypadButtonFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, DeemphasizeColorAnimationDrawableRenderer())
        CollectionUtils.addItem(mapperRegistry, CallHistoryFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, ControlButtonViewRenderer())
        CollectionUtils.addItem(mapperRegistry, ChoiceFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, VolumeControlViewRenderer())
        CollectionUtils.addItem(mapperRegistry, RecentCallsListFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, CallHandlingFeatureFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, RingtoneTypeDashboardSectionRenderer())
        CollectionUtils.addItem(mapperRegistry, SettingsFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, SettingsLayoutRenderer())
        CollectionUtils.addItem(mapperRegistry, SwitchCompatRenderer())
        CollectionUtils.addItem(mapperRegistry, EulaDialogFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, TopAlertDialogFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, PairingProgressDialogRenderer())
        CollectionUtils.addItem(mapperRegistry, QrCodeConfigureProvisioningDialogFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, TrayOfRadioButtonsDialogFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, BluetoothPairingPermissionDialogBaseDialogFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, PermissionBaseDialogFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, SettingBaseBottomSheetDialogFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, BottomSheetTabAdapterRenderer())
        CollectionUtils.addItem(mapperRegistry, BottomSheetStateHelperDividerComponentRenderer())
        CollectionUtils.addItem(mapperRegistry, BottomSheetCommonListItemComplexRenderer())
        CollectionUtils.addItem(mapperRegistry, BottomSheetDashboardAdapterRenderer())
        CollectionUtils.addItem(mapperRegistry, BottomSheetDialogAdapterCallMeFeatureDetailHistoryRenderer())
        CollectionUtils.addItem(mapperRegistry, CallSessionRenderer())
        CollectionUtils.addItem(mapperRegistry, BottomSheetCallLogViewRenderer())
        CollectionUtils.addItem(mapperRegistry, BottomSheetButtonRenderer())
        CollectionUtils.addItem(mapperRegistry, FeatureButtonLayoutRenderer())
        CollectionUtils.addItem(mapperRegistry, FeatureBasicButtonRenderer())
        CollectionUtils.addItem(mapperRegistry, FavoritesManagementViewRenderer())
        CollectionUtils.addItem(mapperRegistry, RecyclerAdapterHolderRenderer())
        CollectionUtils.addItem(mapperRegistry, RecentCallsVisitorListFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, MyFsmDetailFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, DialingHistoryFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, KeypadCallButtonRenderer())
        CollectionUtils.addItem(mapperRegistry, NotificationChipRenderer())
        CollectionUtils.addItem(mapperRegistry, ButtonsContainerRenderer())
        CollectionUtils.addItem(mapperRegistry, PlaceholderFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, BusyLampFieldListFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, ReactionBarRenderer())
        CollectionUtils.addItem(mapperRegistry, ShopServiceDetailsDialogRenderer())
        CollectionUtils.addItem(mapperRegistry, ServiceReportFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, OneButtonIndicatorViewRenderer())
        CollectionUtils.addItem(mapperRegistry, MyWorkFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, CallCompletionFeatureFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, ProfilePogoListFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, StatusAllWhiteListViewHolderRenderer())
        CollectionUtils.addItem(mapperRegistry, SpeedDialFeatureFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, HomeToolbarLayoutRenderer())
        CollectionUtils.addItem(mapperRegistry, DownloadedFileRenderer())
        CollectionUtils.addItem(mapperRegistry, ForwardingRecyclerViewRenderer())
        CollectionUtils.addItem(mapperRegistry, DockedBottomNavigationLayoutRenderer())
        CollectionUtils.addItem(mapperRegistry, ServiceReportDialogFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, InCallFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, ConnectionFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, CallingOptionLayoutRenderer())
        CollectionUtils.addItem(mapperRegistry, TransferFeatureDetailInfoVoicemailDialerFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, DialerFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, VisualVoicemailAutoTransferFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, CallingControlListFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, HangoutCallButtonRenderer())
        CollectionUtils.addItem(mapperRegistry, ProfileListFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, ItemWidgetFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, ProductListFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, PowerStatusIndicatorViewRenderer())
        CollectionUtils.addItem(mapperRegistry, GAPortalActivityRenderer())
        CollectionUtils.addItem(mapperRegistry, ConnectivityStateTransitionIndicatorRenderer())
        CollectionUtils.addItem(mapperRegistry, ConnectionDetailsFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, VisualTransferCallControlsFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, CallHistoryListFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, CallingContentLayoutRenderer())
        CollectionUtils.addItem(mapperRegistry, CallingListFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, CallingResiliencyFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, EmergencyContactListFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, EmergencyContactsItemLayoutRenderer())
        CollectionUtils.addItem(mapperRegistry, AckedReportFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, LoadingDialogFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, SplashFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, RecyclerViewRenderer())
        CollectionUtils.addItem(mapperRegistry, BuildingBlockPageCardViewRenderer())
        CollectionUtils.addItem(mapperRegistry, BundledFeedbackBottomSheetItemRenderer())
        CollectionUtils.addItem(mapperRegistry, AboutFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, TranslucentDrawableCoordinatorLayoutRenderer())
        CollectionUtils.addItem(mapperRegistry, OrdersFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, ConstraintListLayoutRenderer())
        CollectionUtils.addItem(mapperRegistry, DarkThemeActionBarItemRenderer())
        CollectionUtils.addItem(mapperRegistry, TextArrayRecyclerViewRenderer())
        CollectionUtils.addItem(mapperRegistry, MacTranslationEventRecyclerViewRenderer())
        CollectionUtils.addItem(mapperRegistry, HomepageViewPagerLayoutRenderer())
        CollectionUtils.addItem(mapperRegistry, BookMenuItemRenderer())
        CollectionUtils.addItem(mapperRegistry, ServiceSettingsFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, SettingBaseBottomSheetImageViewRenderer())
        CollectionUtils.addItem(mapperRegistry, KotlinRecyclerViewRenderer())
        CollectionUtils.addItem(mapperRegistry, HotSaleRecommendationRecyclerViewRenderer())
        CollectionUtils.addItem(mapperRegistry, FavoritesImageViewRenderer())
        CollectionUtils.addItem(mapperRegistry, NotificationFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, ActionButtonFeatureFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, SupportDashboardFragmentRenderer())
        CollectionUtils.addItem(mapperRegistry, SectionPageAdapterRenderer())
        CollectionUtils.addItem(mapperRegistry, SettingBaseBottomSheetLayoutRenderer())
        CollectionUtils.addItem(mapperRegistry, ListSectionViewRenderer())
        CollectionUtils.addItem(mapperRegistry, HeaderLayoutRenderer())
        CollectionUtils.addItem(mapperRegistry, CardContainerRenderer())
        CollectionUtils.addItem(mapperRegistry, FooterLayoutRenderer())
        // The identifier is added to the list directly rather than through mapperRegistry, so it
        // is never chosen as a renderer by extract.
        CollectionUtils.addItem(extraMappers, MapFragmentTypeIdentifier())
        // Initializing this object also registers an entry in the shared Registry.entries as a
        // side effect.
        CollectionUtils.addItem(Registry.entries, WireframeRegistryEntry())
    }

    // True when the view itself is accepted, or the content wrapped by a popup or window decor view is.
    fun isWindowDecor(view: View): Boolean {
        // A view that is accepted on its own needs no unwrapping.
        if (ResultUtils.accepts(view)) return true

        if (view is ViewGroup) {
            val cls = view.javaClass
            when {
                // PopupDecorView wraps a PopupBackgroundView which wraps content
                cls == popupDecorViewClass -> {
                    val child0 = view.getChildAt(0) ?: return false
                    // With a background wrapper in between, only the grandchild decides; a missing
                    // or rejected grandchild gives false, and the wrapper itself is not checked.
                    if (child0 is ViewGroup && child0.javaClass == popupBackgroundViewClass) {
                        val child1 = child0.getChildAt(0)
                        if (child1 != null && ResultUtils.accepts(child1)) {
                            return true
                        }
                        return false
                    }
                    // A popup without the background wrapper is judged by its direct first child.
                    return ResultUtils.accepts(child0)
                }
                // DecorView classes
                cls == decorViewClass || cls == phoneDecorViewClass || cls == phoneWindowDecorViewClass -> {
                    // For window decor views only the android.R.id.content view decides; if
                    // findViewById finds no such view, the answer is false.
                    val content = view.findViewById<View>(android.R.id.content)
                    return content?.let { ResultUtils.accepts(it) } == true
                }
            }
        }
        // Any other view, grouped or not, is judged by ResultUtils.accepts on itself alone.
        return ResultUtils.accepts(view)
    }

    /**
     * Returns the first non-null type any identifier gives for the class, or null when none
     * matches or the list is empty.
     */
    fun identifyFragmentType(clazz: Class<*>): ViewSnapshot.Type? {
        for (extraMapper in extraMappers) {
            val type = extraMapper.identify(clazz)
            if (type != null) {
                return type
            }
        }
        return null
    }

    // Uses the first mapper whose view class matches, else the default group or view mapper.
    fun extract(view: View, globalFrame: Rect, clipRect: Rect, contentTop: Float, keyboardSpace: Float): ViewSnapshot {
        // A renderer whose viewClass() is null is skipped. isInstance also matches subclasses, so
        // a renderer for a base class accepts every descendant.
        val mapper0 = mapperRegistry.firstOrNull { it.viewClass()?.isInstance(view) ?: false }

        val mapper = mapper0 ?: if (view is ViewGroup) defaultGroupMapper else defaultMapper
        // True only when the view's class differs from the renderer's declared class and either
        // the renderer is some type other than plain TextureProbe while the view is not a bare
        // View, or the renderer is a DecoratedViewRenderer. A bare View handled by defaultMapper
        // gives false. A custom FrameLayout subclass that falls back to defaultGroupMapper gives
        // true. A view whose class equals the renderer's viewClass() gives false.
        val verboseClassInfo: Boolean = view.javaClass != mapper.viewClass() &&
            (mapper.javaClass != TextureProbe::class.java && view.javaClass != View::class.java ||
                mapper.javaClass == DecoratedViewRenderer::class.java)
        if (verboseClassInfo) {
            val className = view.javaClass.name
            if (!classInfoCache.containsKey(className)) {
                // The app package with any build-variant suffix removed, so "com.app.debug" yields
                // the prefix "com.app".
                val typeName = (view.context.packageName).replace(packageSuffixPattern, "")
                val clz = view.javaClass

                val types = ArrayList<String>()
                // Walks the chain from the direct superclass upward and excludes the class itself
                // and Object. For example, a class extending android.widget.FrameLayout gives
                // [android.widget.FrameLayout, android.view.ViewGroup, android.view.View].
                var nextClass: Class<*>? = clz.superclass
                while (nextClass != null && nextClass != Any::class.java) {
                    val name = nextClass.name
                    types += name
                    nextClass = nextClass.superclass
                }
                // A case-sensitive prefix test against the stripped package, so "com.app.ui.Card"
                // counts as custom under "com.app".
                val isCustom = className.startsWith(typeName, ignoreCase = false)

                classInfoCache[className] = ClassDefinition(className, types, isCustom)
            }
        }
        // The renderer receives extract itself and identifyFragmentType as callbacks, so any view
        // it hands back through them goes through the same renderer choice and class-info caching.
        val result: ViewSnapshot =
            mapper.describe(view, globalFrame, clipRect, contentTop, keyboardSpace,
                ::extract,
                ::identifyFragmentType)
        return result
    }
}
