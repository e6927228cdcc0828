/*
 * Enumerates the HTTP pattern choices GET through CUSTOM, plus PATTERN_NOT_SET.
 */
package api.rules;

public enum HttpPatternCase {
    GET,
    PUT,
    POST,
    DELETE,
    PATCH,
    CUSTOM,
    PATTERN_NOT_SET
}
