/*
 * An unchecked exception carrying only a message, so callers need not declare it.
 */
package com.garvatro;

public class CheckoutException extends RuntimeException {
    public CheckoutException(String message) {
        super(message);
    }
}
