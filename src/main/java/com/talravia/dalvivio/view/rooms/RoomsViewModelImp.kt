/*
 * Runs the rooms network calls in viewModelScope and publishes the outcomes through LiveData that
 * the screen observes. Each call sets progressStatus to false whether it succeeds or fails. It
 * then either posts the loaded data or, for a NetworkException with a non-empty message, posts
 * that message to showAlert. Errors with no message, or of another exception type, change only
 * progressStatus.
 */
package com.talravia.dalvivio.view.rooms

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talravia.dalvivio.base.NetworkResult
import com.talravia.dalvivio.data.api.entities.RoomsCategories
import com.talravia.dalvivio.data.api.entities.RoomsDataModel
import com.g22solutions.renzo.base.NetworkException

import javax.inject.Inject

import kotlinx.coroutines.launch

class RoomsViewModelImp @Inject constructor() : ViewModel(), RoomsViewModel {
    @Inject
    lateinit var roomsNetworkImp: RoomsNetworkImp

    val progressStatus = MutableLiveData<Boolean>()
    val showAlert = MutableLiveData<String>()
    val roomsCategoriesLoaded = MutableLiveData<RoomsCategories>()
    val roomsLoaded = MutableLiveData<RoomsDataModel>()


    @Inject
    lateinit var context: Context

    override fun getRoomsCategories() {
        // Launched work is cancelled with the ViewModel, and the value assignments run on the main
        // thread that viewModelScope uses.
        viewModelScope.launch {
            when (val result = roomsNetworkImp.getRoomsCategories()) {
                is NetworkResult.Success -> {
                    progressStatus.value = false
                    // A null body from the network layer is posted as is.
                    roomsCategoriesLoaded.value = result.data
                }
                is NetworkResult.Error -> {
                    progressStatus.value = false
                    if (result.exception is NetworkException && !TextUtils.isEmpty(result.exception.message)) {
                        showAlert.value = result.exception.message
                    }
                }
            }
        }
    }

    override fun getRooms(genre: Int) {
        viewModelScope.launch {
            when (val result = roomsNetworkImp.getRooms(genre)) {
                is NetworkResult.Success -> {
                    progressStatus.value = false
                    // As with categories, result.data can be null and is posted unchanged.
                    roomsLoaded.value = result.data
                }
                is NetworkResult.Error -> {
                    progressStatus.value = false
                    if (result.exception is NetworkException && !TextUtils.isEmpty(result.exception.message)) {
                        showAlert.value = result.exception.message
                    }
                }
            }
        }
    }

}
