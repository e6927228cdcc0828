/*
 * Bundles the join and login button labels with the list of intro pages.
 */
package com.talravia.dalvivio.features.intro.domain

import androidx.annotation.Keep

@Keep
data class IntroScreenUiModel(
    val joinBtnTitle: String,
    val loginBtnTitle: String,
    val states: List<IntroScreenStateView>
)
