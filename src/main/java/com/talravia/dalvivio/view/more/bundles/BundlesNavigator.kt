/*
 * Callbacks a bundles screen implements for loading operators and bundles, sending, resending and
 * verifying codes, subscribing, changing plan and cancelling. Each failure callback carries a
 * message string.
 */
package com.talravia.dalvivio.view.more.bundles

import com.talravia.dalvivio.data.api.entities.categories.BlurredDialogViewEntity

interface BundlesNavigator {
    /**
     * selectedBundle defaults to null, so callers may leave it out.
     */
    fun startMobileBundlesScreen(selectedOperator: BlurredDialogViewEntity?, bundles: List<BundleItemViewEntity>, operatorsList: List<BlurredDialogViewEntity>, selectedBundle: BundleItemViewEntity? = null)
    /**
     * operator may be null when no operator is selected.
     */
    fun onOperatorListLoaded(operator: BlurredDialogViewEntity?, listVdfServices: List<BlurredDialogViewEntity>)
    fun onError(errorMessage: String)
    fun onOTPSendSuccess()
    fun onVerifyFailure(message: String)
    fun onSubscribeFailure(message: String)
    fun onSubscribeSuccess()
    /**
     * The selected bundle is the one the plan is being changed to.
     */
    fun onChangePlanCodeSent(selectedBundle: BundleItemViewEntity)
    fun onResendSuccess()
    fun onResendFailure(message: String)
    fun onVerifySuccess()
    fun onVerifyCancelSuccess()
}
