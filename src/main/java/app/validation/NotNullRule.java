/*
 * Rule that passes any non-null value with NoOpCallbacks.defaultInstance and fails null with a
 * FailedResult whose cause is NullCause.instance.
 */
package app.validation;

import app.mlkit.NoOpCallbacks;

import com.cisco.android.common.utils.validation.rules.Rule$Result;

public final class NotNullRule extends BaseValidationRule {

    @Override
    public final Rule$Result validate(Object obj) {
        return obj != null ? NoOpCallbacks.defaultInstance : new FailedResult(NullCause.instance);
    }

    public NotNullRule(boolean z) {
        super(z);
    }
}
