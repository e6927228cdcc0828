/*
 * Names the three result states: error, response, or nothing set.
 */
package longrunning.operations;

public enum ResultCase {
    ERROR,
    RESPONSE,
    RESULT_NOT_SET;

    private ResultCase() {
    }
}
