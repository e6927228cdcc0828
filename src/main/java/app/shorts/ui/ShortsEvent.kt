package app.shorts.ui

import com.talravia.dalvivio.base.ViewEvent

/**
 * Events the shorts screen sends to ShortsViewModel.
 */
abstract class ShortsEvent : ViewEvent
