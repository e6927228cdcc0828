/*
 * Member-less interface annotated @Immutable, letting Compose skip recomposition checks.
 */
package com.talravia.dalvivio.utils.ui_components

import androidx.compose.runtime.Immutable

@Immutable
interface IEarthquakeMover
