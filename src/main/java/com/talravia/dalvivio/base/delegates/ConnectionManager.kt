/*
 * Declares an empty contract with no members of its own.
 */
package com.talravia.dalvivio.base.delegates

interface ConnectionManager
