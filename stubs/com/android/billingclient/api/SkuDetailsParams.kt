// Stand-in for Google Play Billing, which no registry serves: the parameters of a SKU details query.
package com.android.billingclient.api

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {
    class Builder internal constructor() {
        private var skus: List<String> = emptyList()
        private var type = ""

        fun setSkusList(skusList: List<String>): Builder = apply { skus = skusList.toList() }
        fun setType(type: String): Builder = apply { this.type = type }
        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
