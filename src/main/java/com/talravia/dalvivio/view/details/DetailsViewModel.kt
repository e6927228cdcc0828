/*
 * Backs a content-details screen. It loads one content item, choosing the subscriber-specific
 * request when a subscriber id is stored, and also loads its trailers and paged comments, and
 * sends comment, like and favourite changes. Each request runs on the io scheduler and delivers on
 * the main thread, shows loading while it runs, and reports failure through the navigator's
 * onErrorOccoured. Results reach the screen only through the MutableLiveData fields. The
 * permission checks compare the current time with a bundle end date stored in preferences, then
 * route the navigator to playback, free content, bundle purchase or login.
 */
package com.talravia.dalvivio.view.details

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.FavouriteRequest
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.categories.AddComment
import com.talravia.dalvivio.data.api.entities.categories.CommentDto
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.api.entities.categories.ReportComment
import com.talravia.dalvivio.data.api.entities.categories.UpdateComment
import com.talravia.dalvivio.data.api.entities.user.UserPermissionRequest
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import com.talravia.dalvivio.databinding.CommentOptionsBinding
import com.talravia.dalvivio.view.comments.CommentsActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class DetailsViewModel @Inject constructor(private val api: DalvivioAPI,pref: PreferencesHelper) :
    BaseViewModel<DetailsNavigator>(pref) {
    /**
     * Each request assigns its Disposable here and replaces the previous one, so this only ever
     * refers to the most recently started call.
     */
    private lateinit var subscription: Disposable
    val contentData = MutableLiveData<ContentItem>()
    val commentsLoaded = MutableLiveData<List<CommentDto>>()
    /**
     * Holds a fixed marker string, so only the fact that it emitted carries meaning;
     * commentReported below works the same way.
     */
    val commentAdded = MutableLiveData<String>()
    /**
     * Carries the id of the comment the server confirmed as deleted; commentupdated likewise
     * carries the edited comment's id.
     */
    val commentDeleted = MutableLiveData<String>()
    val commentReported = MutableLiveData<String>()
    val commentupdated = MutableLiveData<String>()
    val trailerData = MutableLiveData<List<ContentItem>>()
    val addedToFav = MutableLiveData<Boolean>()
    val addedToLike = MutableLiveData<Boolean>()
    val deletedFromFavList = MutableLiveData<Boolean>()
    val deletedFromLikeList = MutableLiveData<Boolean>()


    /**
     * Returned by commentOptions so the caller can reach both the inflated option views and the
     * sheet that is already showing.
     */
    data class DialogOptions(val view: CommentOptionsBinding, val bottomSheetDialog : BottomSheetDialog)

    /**
     * A blank or whitespace-only subscriber id counts as logged out and selects the country-based
     * request instead of the subscriber one.
     */
    fun getContentData(contentId: String) {
        if (pref.subscriberId.isNotBlank())
            getContentForLoggedInUser(contentId)
        else
            getContentForNonLoggedInUser(contentId)
    }

    fun getTrailer(contentId: String) {
        getTrailers(contentId)
    }


    private fun getContentForNonLoggedInUser(contentId: String) {

        showLoading()
        // subscribeOn affects the upstream subscription wherever it sits in the chain, so the
        // request runs on io while both callbacks run on the main thread.
        subscription = api.getContentData(contentId, pref.countryName)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {

            }
            .subscribe(
                {
                    hideLoading()
                    contentData.postValue(it)
                },
                {
                    hideLoading()
                    getNavigator()?.onErrorOccoured()
                })
    }
    private fun reportComment(contentId: ReportComment) {

        showLoading()
        subscription = api.reportComments(contentId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
            }
            .subscribe(
                {
                    hideLoading()
                    // Only an exact, case-sensitive "OK" status posts; any other status just hides
                    // loading, with no LiveData value and no navigator error.
                    if(it.status=="OK"){
                        commentReported.postValue("Ok")

                    }



                },
                {
                    hideLoading()
                    getNavigator()?.onErrorOccoured()
                })
    }


    /**
     * Reads the subscriber id through a new AppPreferencesHelper built from the given context
     * rather than the injected pref.
     */
    fun updateComment( context: Context,comment: UpdateComment, id: String) {

        showLoading()
        subscription = api.updateCommentsData(comment,id, AppPreferencesHelper(context).subscriberId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
            }
            .subscribe(
                {
                    hideLoading()
                    if(it.status=="OK"){
                        // Posts the id argument, not data from the response, so the observer
                        // learns which comment changed.
                        commentupdated.postValue(id)

                    }



                },
                {
                    hideLoading()
                    getNavigator()?.onErrorOccoured()
                })
    }

    /**
     * The sheet is shown at once; visibility and listeners are set on the live views afterwards,
     * and the binding and dialog are returned together.
     */
    fun commentOptions(commentDto: CommentDto,context: Context,name : String ):DialogOptions

    {
        val binding = CommentOptionsBinding.inflate(LayoutInflater.from(context))
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(binding.root)
        dialog.show()

        // Ownership test compares the comment's subscriberId as text with the stored id. For
        // example, 42 against stored "42" keeps edit and delete and hides report, while 42 against
        // "7" keeps only report.
        if(commentDto.subscriberId.toString()!=AppPreferencesHelper(context).subscriberId)
        {
            binding.editComment.visibility=View.GONE
            binding.editLine.visibility=View.GONE
            binding.deleteComment.visibility=View.GONE
            binding.deleteLine.visibility=View.GONE
        }
        else
        {
            binding.reportComment.visibility=View.GONE
            binding.reportLine.visibility=View.GONE
        }

        // Every option dismisses the sheet before acting, so a request or a new screen never
        // starts under an open dialog.
        binding.cancel.setOnClickListener() {

            dialog.dismiss()
        }
        binding.deleteComment.setOnClickListener() {

            dialog.dismiss()
            deleteComment(commentDto.id.toString(),AppPreferencesHelper(context).subscriberId)
        }
        binding.editComment.setOnClickListener() {
            dialog.dismiss()
            // Opens the editor with the numeric id under "id", its string form under "commentId",
            // the current text, edit set to true and the passed name.
            val intent = Intent(context, CommentsActivity::class.java)
            intent.putExtra("id", commentDto.id)
            intent.putExtra("commentId", commentDto.id.toString())
            intent.putExtra("content", commentDto.commentContent)
            intent.putExtra("edit",true)
            intent.putExtra("name",name)
            context.startActivity(intent)

        }
        binding.reportComment.setOnClickListener() {

            dialog.dismiss()
            // The report body pairs the comment id as a string with the stored subscriber id.
            reportComment(ReportComment(commentDto.id.toString(),AppPreferencesHelper(context).subscriberId))
         }
        return (DialogOptions(binding,dialog))

    }

    /**
     * The page number is passed through unchanged; each response replaces commentsLoaded with only
     * that page's list.
     */
    fun getComments(contentId: String,page : Int ) {
        showLoading()
        subscription = api.getCommentsData(contentId,page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {

            }
            .subscribe(
                {
                    hideLoading()
                    commentsLoaded.postValue(it.payload.commentDto)

                },
                {
                    hideLoading()
                    getNavigator()?.onErrorOccoured()
                })

    }

    fun addComment(commentData: AddComment) {
        showLoading()
        subscription = api.addCommentsData(commentData)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {

            }
            .subscribe(
                {
                    hideLoading()
                    if(it.status=="OK"){
                        commentAdded.postValue("ok")
                    }



                },
                {
                    hideLoading()
                    getNavigator()?.onErrorOccoured()
                })
    }


    /**
     * Reached from the delete option in commentOptions, or called directly with an explicit
     * subscriber id.
     */
    fun deleteComment(id: String,subscriberId: String) {
        showLoading()
        subscription = api.deleteCommentsData(id, subscriberId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {

            }
            .subscribe(
                {
                    hideLoading()
                    if(it.status=="OK")
                    {
                        // Set with value instead of postValue; the callback already runs on the
                        // main thread, so observers get the id synchronously.
                        commentDeleted.value= id
                    }
                },
                {
                    hideLoading()
                    getNavigator()?.onErrorOccoured()
                })
    }

    /**
     * Sends the stored subscriber id with the content id; the result lands in the same contentData
     * as the logged-out path.
     */
    private fun getContentForLoggedInUser(contentId: String) {

        showLoading()
        subscription = api.getContentDataForLoggedInUser(contentId, pref.subscriberId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {

            }
            .subscribe(
                {

                    hideLoading()
                    contentData.postValue(it)
                },
                {
                    // On error the navigator is told before loading is hidden, the reverse of the
                    // other handlers.
                    getNavigator()?.onErrorOccoured()
                    hideLoading()
                })
    }
    private fun getTrailers(trailerId: String) {

        showLoading()
        subscription = api.getTrailer(trailerId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {

            }
            .subscribe(
                {

                    hideLoading()
                    // Posts the response's trailerDTOS list as trailerData.
                    trailerData.postValue(it.trailerDTOS)
                },
                {
                    getNavigator()?.onErrorOccoured()
                    hideLoading()
                })
    }

    fun addToLike(contentId: String) {
        showLoading()
        subscription = api.addLike(pref.subscriberId, contentId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {

            }
            .subscribe(
                {
                    // Both branches post true, so any response that arrives marks the like; only a
                    // failed call skips the LiveData and reaches the navigator.
                    hideLoading()
                    if (it.result == "success")
                        addedToLike.postValue(true)
                    else
                        addedToLike.postValue(true)

                },
                {
                    hideLoading()
                    getNavigator()?.onErrorOccoured()
                })

    }

    /**
     * Calls api.addLike with the stored subscriber id and the content id and reports through
     * deletedFromLikeList.
     */
    fun deleteFromLike(contentId: String) {
        showLoading()
        subscription = api.addLike(pref.subscriberId, contentId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {

            }
            .subscribe(
                {
                    hideLoading()
                    if (it.result == "success")
                        deletedFromLikeList.postValue(true)
                    else
                        deletedFromLikeList.postValue(true)

                },
                {
                    hideLoading()
                    getNavigator()?.onErrorOccoured()
                })

    }

    fun addToFav(contentId: String) {
        showLoading()
        // The request takes the content id first and the subscriber id second; deleteFromFav
        // builds the same body for deleteFavourite.
        val request = FavouriteRequest(contentId,pref.subscriberId)
        subscription = api.addFavourite(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {

            }
            .subscribe(
                {
                    hideLoading()
                    if (it.result == "success")
                        addedToFav.postValue(true)
                    else
                        addedToFav.postValue(true)

                },
                {
                    hideLoading()
                    getNavigator()?.onErrorOccoured()
                })

    }

    fun deleteFromFav(contentId: String) {
        showLoading()
        val request = FavouriteRequest(contentId,pref.subscriberId)
        subscription = api.deleteFavourite(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {

            }
            .subscribe(
                {
                    hideLoading()
                    if (it.result == "success")
                        deletedFromFavList.postValue(true)
                    else
                        deletedFromFavList.postValue(true)

                },
                {
                    hideLoading()
                    getNavigator()?.onErrorOccoured()
                })

    }

    /**
     * Decides in a fixed order: free content first, then a bundle end date still in the future,
     * and otherwise bundle purchase or login depending on whether a subscriber id is stored.
     */
    fun checkUserPermission(free: Boolean,
                            contentId: String,
                            contentTitle: String,
                            contentList: List<ContentItem>,
                            position: Int) {


        if (pref.subscriberId.length > 0) {
            UserPermissionRequest(
                pref.subscriberId,
                null, "1",
                contentId
            )
        } else {
            UserPermissionRequest(
                null,
                pref.firebaseToken
                , "2",
                contentId
            )
        }
        val formatter =
            SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
        // Formatting and then parsing the current time cuts it to whole seconds in the same
        // pattern as the stored bundle date, so both sides of the comparison have equal precision.
        var currentDate = formatter.parse(
            formatter.format(Date()))
        // EndDate defaults to that same instant. With no stored bundle,
        // currentDate.before(EndDate) is false because the two are equal, so paid content falls
        // through to the last branch.
        var EndDate = formatter.parse(
            formatter.format(Date()))
        if(!TextUtils.isEmpty(pref.bundle)){

            var subDate = pref.bundle
            // The stored bundle must match the formatter's pattern; parse throws ParseException
            // otherwise, before any navigator call.
            EndDate = formatter.parse(subDate)

        }
        // Paid content is allowed while the stored bundle end date lies in the future
        if(free){
            // For free content, a nonzero logged-in mode goes to hasPermissionSuccess and zero
            // goes to openFreeContent; the bundle date is ignored.
            if(pref.currentUserLoggedInMode!=0) {
                getNavigator()?.hasPermissionSuccess(contentTitle,contentList, position)
            }else{
                getNavigator()?.openFreeContent(contentTitle,contentList, position)
            }
        }else if(currentDate.before(EndDate)){
           getNavigator()?.hasPermissionSuccess(contentTitle,contentList, position)

        }else{
           // Example: paid content with an expired or missing bundle goes to openBundle when the
           // stored subscriber id is "42", and to openLogin when it is empty.
           if(pref.subscriberId.length>0)
               getNavigator()?.openBundle()
           else getNavigator()?.openLogin()
        }
    }

    /**
     * Mirrors checkUserPermission but reports success through hasTrailerPermissionSuccess. The
     * annotation declares the ParseException that parsing the stored bundle can throw.
     */
    @Throws(ParseException::class)
    fun checkTrailerUserPermission(free: Boolean,
                            contentId: String,
                            contentTitle: String,
                            contentList: List<ContentItem>,
                            position: Int) {


        if (pref.subscriberId.length > 0) {
            UserPermissionRequest(
                pref.subscriberId,
                null, "1",
                contentId
            )
        } else {
            UserPermissionRequest(
                null,
                pref.firebaseToken
                , "2",
                contentId
            )
        }
        val formatter =
            SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
        var currentDate = formatter.parse(
            formatter.format(Date()))
        var EndDate = formatter.parse(
            formatter.format(Date()))
        if(!TextUtils.isEmpty(pref.bundle)){

            var subDate = pref.bundle
            EndDate = formatter.parse(subDate)

        }
        Log.v("historyEntit","lll  "+free+ "  >>  "+EndDate)
        // Indexes contentList at position here, so an out-of-range position throws before any
        // navigation happens.
        Log.v("sssseeee","viewmodel  id  "+contentList[position].episode_id+"   pos  "+position)
        if(free){
            if(pref.currentUserLoggedInMode!=0) {
                getNavigator()?.hasTrailerPermissionSuccess(contentTitle,contentList, position)
            }else{
                getNavigator()?.openFreeContent(contentTitle,contentList, position)
            }
        }else if(currentDate.before(EndDate)){
            // A bundle end date later than now, to the second, grants the trailer even when free
            // is false.
            getNavigator()?.hasTrailerPermissionSuccess(contentTitle,contentList, position)

        }else{
            if(pref.subscriberId.length>0)
                getNavigator()?.openBundle()
            else getNavigator()?.openLogin()
        }
    }


}
