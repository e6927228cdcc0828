package com.talravia.dalvivio.commons

/**
 * Base interface that any class that wants to act as a navigator should
 * implement.
 */
interface BaseNavigator
