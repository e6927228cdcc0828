/*
 * Row model for a bundle list, holding Arabic and English names, prices and descriptions. It is
 * Serializable, so it can be written into a Bundle.
 */
package com.talravia.dalvivio.view.more.bundles

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.masteradapter.AbstractItemViewEntity
import java.io.Serializable

data class BundleItemViewEntity(
    val bundleId: String,
    val nameAr: String,
    val nameEn: String,
    var priceAr: String,
    var priceEn: String,
    val descriptionEn: String?,
    val descriptionAr: String?,
    var duration: Int? = 0,
    var checked: Boolean = false,
    var freePeriod: Int? = 0
    ) : Serializable, AbstractItemViewEntity {
    /**
     * Tells the shared adapter which row layout to inflate for this item.
     */
    override fun getLayResId(): Int {
    return R.layout.bundle_item_new
}

}
