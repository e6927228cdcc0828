/*
 * Loads quiz questions for the stored subscriber and submits quiz answers through QuiezNetworkImp,
 * each in a coroutine on viewModelScope, and publishes results to LiveData fields. Both calls
 * clear progressStatus when the result arrives, post data on success, and post an alert only for a
 * NetworkException with a message. Injected fields must be set before either method is called.
 */
package com.talravia.dalvivio.view.quizes

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talravia.dalvivio.base.NetworkResult
import com.talravia.dalvivio.data.api.QuiezDataModel
import com.talravia.dalvivio.data.api.QuiezResultDataModel
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.g22solutions.renzo.base.NetworkException
import javax.inject.Inject
import kotlinx.coroutines.launch

class QuiezViewModelImp @Inject constructor() : ViewModel(), QuiezViewModel {

    /**
     * Field-injected, so any access before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var quiezNetworkImp: QuiezNetworkImp

    /**
     * Only ever set to false in this class.
     */
    val progressStatus = MutableLiveData<Boolean>()
    val showAlert = MutableLiveData<String>()
    val quiezLoadedSuccess = MutableLiveData<QuiezDataModel>()
    val quiezRequestSuccess = MutableLiveData<QuiezResultDataModel>()

    override fun getQuiezQuestions() {
        viewModelScope.launch {

            // The subscriber id is read from preferences again on each call.
            when (val quiez = quiezNetworkImp.getQuiez(AppPreferencesHelper(context).getSubscriberId())) {
                is NetworkResult.Success -> {
                    // Setting value directly is allowed because viewModelScope runs on the main
                    // thread.
                    progressStatus.value = false
                    quiezLoadedSuccess.value = quiez.data
                }
                is NetworkResult.Error -> {
                    progressStatus.value = false
                    // Other exception types, and a NetworkException whose message is null or
                    // empty, only clear progress and raise no alert.
                    when (quiez.exception) {
                        is NetworkException -> {
                            if (!TextUtils.isEmpty(quiez.exception.message)) {
                                showAlert.value = quiez.exception.message
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Handles results the same way as getQuiezQuestions but publishes to quiezRequestSuccess.
     */
    override fun sendRequest(quiezRequest: QuizesActivity.QuiezRequest) {
        viewModelScope.launch {
            when (val quiezSend = quiezNetworkImp.sendQuiezRequest(quiezRequest)) {
                is NetworkResult.Success -> {
                    progressStatus.value = false
                    quiezRequestSuccess.value = quiezSend.data
                }
                is NetworkResult.Error -> {
                    progressStatus.value = false
                    when (quiezSend.exception) {
                        is NetworkException -> {
                            if (!TextUtils.isEmpty(quiezSend.exception.message)) {
                                showAlert.value = quiezSend.exception.message
                            }
                        }
                    }
                }

            }
        }

    }
}
