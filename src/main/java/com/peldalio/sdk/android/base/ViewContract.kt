/*
 * Empty marker interfaces; a type takes a role just by implementing one.
 */
package com.peldalio.sdk.android.base

/** What a screen's view model holds, receives and sends once, as BaseViewModel's type parameters. */
interface ViewState

interface ViewEvent

interface ViewSideEffect
