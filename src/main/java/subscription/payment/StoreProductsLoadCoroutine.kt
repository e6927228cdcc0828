/*
 * Builds the subscription offers shown to the user by combining backend store packages with Play
 * Billing product details. Packages are fetched first and turned into a subscription product query
 * for the repository's billing client. Each returned product is then paired with its package,
 * whose price texts are overwritten with the store's formatted price.
 */
package subscription.payment

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModelItemForView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Loads the store packages and pairs each billing product with its package. */
internal class StoreProductsLoadCoroutine(private val repository: GooglePayRepository) {
    internal suspend operator fun invoke(scope: CoroutineScope): StoreProductsResult {
        // Awaited at once, so the fetch finishes before anything below runs.
        val storePackagesDto = scope.async {
            StorePackagesFetchCoroutine(repository).invoke()
        }.await()

        val packages = storePackagesDto?.paymentPackageDTOS

        Log.e("GooglePackages", packages.toString())

        // A package without a storePackageId aborts the load with IllegalArgumentException; a null
        // response or package list becomes an empty list, which is rejected below.
        val productList = packages?.map { pkg ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(pkg.storePackageId ?: throw IllegalArgumentException("Product id must be provided."))
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        } ?: emptyList()

        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }

        val queryParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        val billingClient = repository.client
        // Each product is matched to the first package with the same id, and that package object
        // is changed in place; with no match, the view item gets a null package.
        val products = billingClient.queryProductDetails(queryParams).productDetailsList!!
            .map { productDetail ->
                StorePackagesDataModelItemForView(packages?.firstOrNull { dto ->
                    dto.storePackageId == productDetail.productId
                }?.apply {
                    // Uses the last pricing phase of the first offer, so for a free trial followed
                    // by a monthly charge the monthly price is shown; a missing step gives an
                    // empty string.
                    priceTextAr = (
                        productDetail
                            .subscriptionOfferDetails
                            ?.firstOrNull()
                            ?.pricingPhases
                            ?.pricingPhaseList
                            ?.lastOrNull()
                            ?.formattedPrice ?: ""
                    )
                    priceTextEn = priceTextAr
                }, productDetail)
            }

        return StoreProductsResult(
            items = products,
            promoCodeEnabled = storePackagesDto?.promoCodeEnabled ?: false,
            backgroundImage = storePackagesDto?.paymentPackageBackgroundImageDTO
        )
    }
}
