/*
 * Reels event that is also a view side effect, carrying a share URL and the content title.
 */
package app.reels.ui

import com.talravia.dalvivio.base.ViewSideEffect
import reels.ReelsEvent

data class
ShareContent(val longUrl: String, val contentTitle: String): ReelsEvent(), ViewSideEffect
