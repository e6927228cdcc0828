/*
 * Holds one cast entry: a numeric id with Arabic and English names.
 */
package com.talravia.dalvivio.view.home.categories

data class CastList(val id: Int,
                    val nameAr: String,
                    val nameEn: String)
