/*
 * Lets a composable collect a flow of side effects and pass each one to a callback. Collection
 * starts when the composable enters composition and restarts only when the key changes.
 */
package com.peldalio.sdk.android.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.peldalio.sdk.android.base.ViewSideEffect
import kotlinx.coroutines.flow.Flow

@Composable
internal fun <T : ViewSideEffect> Flow<T>.consume(
    key: String? = "side-effects_key",
    action: (effect: T) -> Unit
) {
    LaunchedEffect(key1 = key) {
        this@consume.collect {
            action(it)
        }
    }
}
