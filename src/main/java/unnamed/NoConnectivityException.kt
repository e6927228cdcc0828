package unnamed

import android.content.Context

import java.io.IOException

/**
 * A custom [IOException] thrown when the device is not connected to the internet.
 */
class NoConnectivityException(val context: Context): IOException("No network connection")
