/*
 * Fetches the terms from the API and publishes them through a LiveData that the terms screen
 * observes, with the base class's loading calls bracketing each request. The call runs on the IO
 * scheduler and delivers on the main thread, so the LiveData value can be set directly.
 */
package com.talravia.dalvivio.view.more.terms

import androidx.lifecycle.MutableLiveData
import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.user.TermsResponse
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/* ViewModel class that is in charge of communicate with data layer {Manager or Api calls} to provide the result in
    the UI on {LiveData or Observable}  */
class TermsViewModel @Inject constructor(private val api: DalvivioAPI, pref: PreferencesHelper) :
    BaseViewModel<TermsNavigator>(pref) {
    /**
     * Each call to getTermsAndConditions overwrites this with the newest request.
     */
    private var subscription: Disposable? = null
    private val termsLiveData = MutableLiveData<TermsResponse>()
    fun getTermsLiveData(): MutableLiveData<TermsResponse> {
        return termsLiveData
    }

    fun getTermsAndConditions() {
        showLoading()
        subscription = api.getTerms()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
            }
            .subscribe(
                { response ->
                    hideLoading()
                    termsLiveData.value = response
                },
                {
                    // A failure only stops the indicator; termsLiveData keeps its previous value,
                    // or none.
                    hideLoading()
                }
            )
    }
}
