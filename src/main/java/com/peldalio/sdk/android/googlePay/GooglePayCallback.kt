package com.peldalio.sdk.android.googlePay

/**
 * Interface to handle Google Pay callbacks
 */
interface GooglePayCallback {

  /**
   * Called when data received successfully
   */
  fun onResult(data: String)

  /**
   * Called when a user cancels a task
   */
  fun onCancel()

  /**
   * Called when an error happened
   */
  fun onError(throwable: Throwable)
}
