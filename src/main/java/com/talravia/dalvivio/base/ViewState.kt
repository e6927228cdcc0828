package com.talravia.dalvivio.base

/**
 * Represents a MVI State
 * Examples:
 * data class UserInterfaceState(val email: String, val password: String): ViewState
 */
interface ViewState
