// Stand-in for Google Play Billing, which no registry serves: what a billing flow would sell.
package com.android.billingclient.api

class BillingFlowParams private constructor(
    val skuDetails: SkuDetails?,
    val productDetailsParamsList: List<ProductDetailsParams?>,
) {
    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null
        private var productDetailsParamsList: List<ProductDetailsParams?> = emptyList()

        fun setSkuDetails(skuDetails: SkuDetails): Builder = apply { this.skuDetails = skuDetails }
        fun setProductDetailsParamsList(list: List<ProductDetailsParams?>): Builder =
            apply { productDetailsParamsList = list.toList() }
        fun build() = BillingFlowParams(skuDetails, productDetailsParamsList)
    }

    class ProductDetailsParams private constructor(val productDetails: ProductDetails?, val offerToken: String?) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null

            fun setProductDetails(productDetails: ProductDetails): Builder = apply { this.productDetails = productDetails }
            fun setOfferToken(offerToken: String): Builder = apply { this.offerToken = offerToken }
            fun build() = ProductDetailsParams(productDetails, offerToken)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
