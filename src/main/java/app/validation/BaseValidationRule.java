/*
 * Base for validation rules that stores an isRequired flag and requires subclasses to map a value
 * to a Rule$Result.
 */
package app.validation;

import com.cisco.android.common.utils.validation.rules.Rule$Result;

public abstract class BaseValidationRule {
    public final boolean isRequired;

    public BaseValidationRule(boolean required) {
        this.isRequired = required;
    }

    public abstract Rule$Result validate(Object obj);
}
