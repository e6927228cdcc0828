/*
 * Items report the layout resource that selects and inflates their row.
 */
package com.talravia.dalvivio.commons.masteradapter

interface AbstractItemViewEntity {
    fun getLayResId(): Int
}
