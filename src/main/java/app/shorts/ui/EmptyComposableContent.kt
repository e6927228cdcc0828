package app.shorts.ui

import androidx.compose.runtime.Composable

// Composable content that draws nothing.
private val EmptyComposableContent: @Composable () -> Unit = {}
