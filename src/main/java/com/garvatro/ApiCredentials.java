/*
 * Credentials that ApiClient calls accept expose one value: the Authorization header string.
 */
package com.garvatro;

public interface ApiCredentials {
    String getAuthorizationHeader();
}
