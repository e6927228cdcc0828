package app.auth

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Base type for the auth screen's side effects.
 */
abstract class AuthEffect : ViewSideEffect
