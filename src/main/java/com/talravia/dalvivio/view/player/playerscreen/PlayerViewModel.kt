/*
 * Backs the player screen. It fetches content details through DalvivioAPI, picking the logged-in
 * or anonymous endpoint by whether the stored subscriber id is blank. The result is mapped with
 * PlayerViewEntityMapper and handed to the navigator on the main thread. It also reports watch
 * progress to one of two activity endpoints; after a successful report it forwards the viewed
 * minutes to GameBallRepository, keyed by the stored phone. The playback position is kept in
 * preferences as milliseconds.
 */
package com.talravia.dalvivio.view.player.playerscreen

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.talravia.gameball.GameBallRepository
import com.talravia.gameball.events.ViewershipEvent
import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.user.LastVideoActivityRequest
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerViewModel @Inject constructor(
    private val dalvivioApi: DalvivioAPI,
    private val gameBallRepository: GameBallRepository,
    pref: PreferencesHelper
) :
    BaseViewModel<PlayerNavigator>(pref) {

    /**
     * Holds the disposable of the latest content fetch; each getContentData call overwrites it.
     */
    private var subscription: Disposable? = null
    /**
     * Nullable so onCleared can drop it; each report clears it and creates a fresh one, so only
     * the newest activity request stays tracked.
     */
    private var viewershipDisposable: CompositeDisposable? = CompositeDisposable()


    /**
     * Reports progress for a signed-in user, sending the subscriber id both as the path argument
     * and in the body with userType 2; minutes and seconds are sent as strings.
     */
    fun sendUserActivity(
        contentId: String,
        min: Long,
        sec: Long,
        type: String,
        viewedMin: Long,
        viewedSec: Long
    ) {
        // Clearing disposes any earlier report still in flight, so rapid calls leave only the
        // newest position pending.
        viewershipDisposable?.clear()
        viewershipDisposable = CompositeDisposable()
        val request = LastVideoActivityRequest(
            userId = pref.subscriberId,
            seconds = sec.toString(),
            minutes = min.toString(),
            contentId = contentId,
            type = type,
            viewedMin = viewedMin,
            viewedSec = viewedSec,
            userType = 2
        )

        viewershipDisposable?.add(
            dalvivioApi.recordUserActivityApi(pref.subscriberId, request)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                }
                .subscribe({
                    // Runs only after the server accepted the report, passing the viewed minutes
                    // as text, so 12 becomes "12".
                    sendViewershipEvent(viewedMin.toString())
                }, {
                    // failures are ignored
                })
        )
    }

    /**
     * Anonymous counterpart of sendUserActivity: the firebase token replaces the subscriber id,
     * userType is 1 and a separate endpoint is called.
     */
    fun sendUserActivityIfNonLogged(
        contentId: String,
        min: Long,
        sec: Long,
        type: String,
        viewedMin: Long,
        viewedSec: Long
    ) {
        viewershipDisposable?.clear()
        viewershipDisposable = CompositeDisposable()

        val request = LastVideoActivityRequest(
            firebaseToken = pref.firebaseToken,
            seconds = sec.toString(),
            minutes = min.toString(),
            contentId = contentId,
            type = type,
            viewedMin = viewedMin,
            viewedSec = viewedSec,
            userType = 1
        )

        viewershipDisposable?.add(
            dalvivioApi.recordUnLoggedInUserActivityApi(request)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                }
                .subscribe({
                    sendViewershipEvent(viewedMin.toString())
                }, {
                    // failures are ignored
                })
        )
    }

    /**
     * Returns the launched job; nothing is sent when pref.phone is null, and any exception from
     * the repository is printed instead of failing the coroutine.
     */
    fun sendViewershipEvent(viewedMinutes: String): Job =
        viewModelScope.launch {
            try {
               pref.phone?.let {

                   // sendEvent runs on the IO dispatcher to keep network work off the main thread;
                   // its response is not read.
                   val response = withContext(Dispatchers.IO) {
                       gameBallRepository.sendEvent(
                           event = ViewershipEvent(viewedMinutes = viewedMinutes),
                           playerUniqueId = it
                       )
                   }
               }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    fun getContentData(
        contentId: String,
        position: Int,
        episodeId: String,
        timeInMills: Int
    ) {
        // A blank subscriber id, including one made only of spaces, counts as not logged in.
        if (pref.subscriberId.isNotBlank())
            getContentForLoggedInUser(contentId, position, episodeId, timeInMills)
        else
            getContentForNonLoggedInUser(contentId, position, episodeId, timeInMills)
    }

    private fun getContentForNonLoggedInUser(
        contentId: String,
        position: Int,
        episodeId: String,
        timeInMills: Int
    ) {
        // The anonymous lookup passes the stored country name, and results are observed on the
        // main thread because the navigator updates views.
        subscription = dalvivioApi.getContentData(contentId, pref.countryName)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
            }
            .subscribe({

                // If no navigator is attached, the mapped result is dropped.
                getNavigator()?.onGetContentDataSuccess(
                    PlayerViewEntityMapper.toViewEntity(
                        it,
                        position,
                        episodeId,
                        timeInMills
                    )
                )


            }, {
                // failures are ignored
            })
    }

    private fun getContentForLoggedInUser(
        contentId: String,
        position: Int,
        episodeId: String,
        timeInMills: Int
    ) {
        Log.v("NormalPlayer", "getContentForLoggedInUser")
        // The logged-in lookup identifies the user by subscriber id; its errors are only logged.
        subscription =
            dalvivioApi.getContentDataForLoggedInUser(contentId, pref.subscriberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                }
                .subscribe({
                    getNavigator()?.onGetContentDataSuccess(
                        PlayerViewEntityMapper.toViewEntity(
                            it,
                            position,
                            episodeId,
                            timeInMills
                        )
                    )
                    Log.v("NormalPlayer", "contentUrl " + it.contentUrl)

                }, {
                    Log.v("NormalPlayer", "error " + it.localizedMessage)

                })
    }

    fun setCurrentItemTimeInMillis(minutes: Long, seconds: Long) {
        // For example, 2 minutes 30 seconds gives 120000 + 30000 = 150000 ms.
        val timeInMills =
            TimeUnit.MINUTES.toMillis(minutes) + TimeUnit.SECONDS.toMillis(seconds)
        pref.currentTimeInMillis = timeInMills
    }

    fun getCurrentTimeInMillis(): Long {
        return pref.currentTimeInMillis
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes any pending activity report when the view model goes away.
        viewershipDisposable?.clear()
        viewershipDisposable = null
    }


}
