/*
 * Validation rule whose mode is chosen by the constructor. The (int, int) form checks that a
 * string's length lies in an inclusive range, and the String form checks the string against a
 * regex. Both return NoOpCallbacks.defaultInstance on success and a FailedResult with the matching
 * cause on failure.
 */
package app.validation;

import app.mlkit.NoOpCallbacks;
import app.ranges.IntRange;

import com.cisco.android.common.utils.validation.rules.Rule$Result;

import kotlin.text.Regex;

public final class LengthOrPatternRule extends ValidationRule {
    public final int mode;
    public final Object matcher;

    public LengthOrPatternRule(String pattern) {
        super(false);
        this.mode = 1;
        Regex regex = new Regex(pattern);
        this.matcher = regex;
    }

    @Override
    public final Rule$Result validate(Object obj) {
        int mode = this.mode;
        String text = (String) obj;
        switch (mode) {
            case 0:
                // A null text counts as length 0, so with the range 2 to 5 null fails while "abc"
                // (length 3) passes.
                int i = text != null ? text.length() : 0;
                IntRange range = (IntRange) this.matcher;
                int min = range.first;
                return i <= range.last && min <= i ? NoOpCallbacks.defaultInstance : new FailedResult(new LengthRangeCause(text, new kotlin.ranges.IntRange(min, range.last)));
            default:
                Regex regex = (Regex) this.matcher;
                // In pattern mode a null text always fails, and the cause records both the text
                // and the regex.
                return (text != null) && regex.c(text) ? NoOpCallbacks.defaultInstance : new FailedResult(new RegexCause(text, regex));
        }
    }

    public LengthOrPatternRule(int i, int i2) {
        super(false);
        this.mode = 0;
        // The range runs inclusively from i to i2 with step 1; if i is greater than i2, no length
        // can pass.
        IntRange intRange = new IntRange(i, i2, 1);
        this.matcher = intRange;
    }
}
