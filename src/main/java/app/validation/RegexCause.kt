/*
 * Failure cause holding the checked expression string.
 */
package app.validation

import com.cisco.android.common.utils.validation.rules.StringRule

public class RegexCause(
    public val expression: String?,
    regex: Regex
) : StringRule.Cause
