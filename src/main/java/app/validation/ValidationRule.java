/*
 * Abstract intermediate rule type that only passes its required flag on to BaseValidationRule.
 */
package app.validation;

public abstract class ValidationRule extends BaseValidationRule {
    public ValidationRule(boolean required) {
        super(required);
    }
}
