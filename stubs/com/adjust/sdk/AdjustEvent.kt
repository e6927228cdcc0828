// Stand-in for the Adjust SDK, which no registry serves: records calls, sends nothing.
package com.adjust.sdk

class AdjustEvent(val eventToken: String) {
    val partnerParameters: MutableMap<String, String> = linkedMapOf()
    var revenue: Double? = null
        private set
    var currency: String? = null
        private set
    var orderId: String? = null
        private set

    fun addPartnerParameter(key: String, value: String) {
        partnerParameters[key] = value
    }

    fun setRevenue(revenue: Double, currency: String?) {
        this.revenue = revenue
        this.currency = currency
    }

    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    /** The event as it is now; later changes to this one do not reach the copy. */
    internal fun copy(): AdjustEvent = AdjustEvent(eventToken).also {
        it.partnerParameters.putAll(partnerParameters)
        it.revenue = revenue
        it.currency = currency
        it.orderId = orderId
    }
}
