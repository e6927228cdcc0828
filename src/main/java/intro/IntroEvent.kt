/*
 * Event objects the intro screen sends to its view model. Both are stateless singletons, so every
 * use sends the same instance.
 */
package intro

import com.talravia.dalvivio.base.ViewEvent

/**
 * Events of the intro screen: the activity loads the pages on creation, and the join and login
 * buttons clear the stored session before leaving for subscription or sign-in.
 */
sealed class IntroEvent : ViewEvent

object LoadIntroEvent : IntroEvent()

object ClearSessionEvent : IntroEvent()
