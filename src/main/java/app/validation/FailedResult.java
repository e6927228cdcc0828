/*
 * Rule$Result that rules return on failure, carrying the Rule$Cause that describes why the value
 * was rejected.
 */
package app.validation;

import com.cisco.android.common.utils.validation.rules.Rule$Cause;
import com.cisco.android.common.utils.validation.rules.Rule$Result;

public final class FailedResult implements Rule$Result {

    public final Rule$Cause cause;

    public FailedResult(Rule$Cause cause) {
        this.cause = cause;
    }
}
