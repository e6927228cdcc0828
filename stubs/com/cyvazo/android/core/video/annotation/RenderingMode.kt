// Stand-in for the Smartlook session-recording SDK, which no registry serves: its rendering modes.
package com.cyvazo.android.core.video.annotation

enum class RenderingMode { NATIVE, WIREFRAME }
