/*
 * Optional popup contents; HomePopup skips any field left null.
 */
package com.talravia.dalvivio.view.home.popup

data class HomePopupDataModel(
    val backgroundUrl: String? = null,
    val imageUrl: String? = null,
    val text: String? = null,
    val btnTxt: String? = null,
)
