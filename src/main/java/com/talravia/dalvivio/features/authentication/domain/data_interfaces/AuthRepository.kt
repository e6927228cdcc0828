/*
 * Declares an empty interface with no members for implementers to provide.
 */
package com.talravia.dalvivio.features.authentication.domain.data_interfaces

interface AuthRepository
