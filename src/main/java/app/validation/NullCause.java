/*
 * Shared cause object with no state, which NotNullRule reports when it receives a null value.
 */
package app.validation;

import com.cisco.android.common.utils.validation.rules.BaseRule$Cause;

public final class NullCause implements BaseRule$Cause {
    public static final NullCause instance = new NullCause();
}
