package app.more.ui

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * The logout side effect of the more screen; it carries nothing.
 */
object EmptyActionValue : ViewSideEffect
