/*
 * Enumerates the JWT location choices HEADER and QUERY, plus an IN_NOT_SET constant.
 */
package api.rules;

public enum JwtLocationCase {
    HEADER,
    QUERY,
    IN_NOT_SET
}
