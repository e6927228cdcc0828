/*
 * Failure cause holding the rejected string and its allowed length range.
 */
package app.validation

import com.cisco.android.common.utils.validation.rules.StringRule

public class LengthRangeCause(
    public val value: String?,
    public val range: IntRange
) : StringRule.Cause
