/*
 * Suspension frame for VerificationViewModel.checkSubscription: model is the fixed view model
 * passed back on each resume, while viewModel, result and label are slots kept across suspensions.
 */
package app.verification;

import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel;

import coroutines.internal.ContinuationImpl;

public final class HasSubscriptionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public VerificationViewModel viewModel;
    public final VerificationViewModel model;

    public HasSubscriptionContinuation(VerificationViewModel verificationViewModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.model = verificationViewModel;
    }

    @Override // coroutines.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the resumption, and checkSubscription is re-entered with this frame,
        // a null argument and false.
        this.label |= Integer.MIN_VALUE;
        return VerificationViewModel.checkSubscription(this.model, null, false, this);
    }
}
