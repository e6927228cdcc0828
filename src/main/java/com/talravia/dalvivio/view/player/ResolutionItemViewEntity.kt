/*
 * Wraps a nullable ExoPlayer Format as a serializable list row that the adapter inflates with the
 * dialog_list_item layout.
 */
package com.talravia.dalvivio.view.player

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.masteradapter.AbstractItemViewEntity
import com.google.android.exoplayer2.Format
import java.io.Serializable

data class ResolutionItemViewEntity(
        val format: Format? = null,
):
        Serializable, AbstractItemViewEntity {

    override fun getLayResId(): Int =
        R.layout.dialog_list_item

}
