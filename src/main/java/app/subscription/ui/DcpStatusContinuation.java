package app.subscription.ui;

import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel;
import coroutines.internal.Continuation2;

/**
 * Continuation state for {@link DcpViewModel#registerDevice}.
 */
public final class DcpStatusContinuation extends Continuation2 {

    /** ViewModel that owns this continuation state. */
    public final DcpViewModel this$0;

    public Object data;

    public String country;

    public String operatorKey;

    public String msisdn;

    public String opCode;

    public Object result;

    public int label;

    /**
     * @param completion parent continuation called once work is done
     */
    public DcpStatusContinuation(
            DcpViewModel viewModel,
            Continuation2 completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    /**
     * Stores the result and resumes {@link DcpViewModel#registerDevice}.
     *
     * @param $result intermediate suspend result
     * @return result returned by {@link DcpViewModel#registerDevice}
     */
    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // The high bit marks a resumption, so registerDevice takes its progress from this object.
        this.label = this.label | Integer.MIN_VALUE;
        // Every argument is passed as null, so a resumed call can rely only on the values held in
        // this object's fields.
        return DcpViewModel.registerDevice(this.this$0, null, null, null, null, this);
    }
}
