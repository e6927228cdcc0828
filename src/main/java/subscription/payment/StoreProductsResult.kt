/*
 * Carries the load result to callers: products paired with their packages, whether promo codes are
 * enabled, and an optional background image.
 */
package subscription.payment

import com.talravia.dalvivio.features.subscription.data.responses.PaymentPackageBackgroundImageDTO
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModelItemForView

internal class StoreProductsResult(
    val items: List<StorePackagesDataModelItemForView>,
    val promoCodeEnabled: Boolean,
    val backgroundImage: PaymentPackageBackgroundImageDTO?
)
