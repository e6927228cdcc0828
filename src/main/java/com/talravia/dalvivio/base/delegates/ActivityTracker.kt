/*
 * Declares a contract for receiving the application's activity lifecycle callbacks.
 */
package com.talravia.dalvivio.base.delegates

import android.app.Application

interface ActivityTracker : Application.ActivityLifecycleCallbacks
