// Stand-in for the payment gateway SDK's environments (see CheckoutAPIClient).
package com.garvatro.android_sdk.Utils

enum class Environment { SANDBOX, LIVE }
