/*
 * Suspension frame for VerificationViewModel.verifyCode: viewModel is the fixed receiver, while
 * code, phone, token, requestId, result and label are slots kept across suspensions.
 */
package app.verification;

import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel;

import coroutines.internal.ContinuationImpl;

public final class VerifyCodeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object state;
    public String code;
    public String phone;
    public String token;
    public String requestId;
    public final VerificationViewModel viewModel;

    public VerifyCodeContinuation(VerificationViewModel verificationViewModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.viewModel = verificationViewModel;
    }

    @Override // coroutines.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored in state, and then the sign bit of label marks the
        // resumption before verifyCode is re-entered with this frame and null arguments.
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        return VerificationViewModel.verifyCode(this.viewModel, null, null, null, null, this);
    }
}
