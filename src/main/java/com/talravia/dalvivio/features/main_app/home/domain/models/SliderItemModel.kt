/*
 * Holds one slider entry's content fields; only isFavorite is Compose snapshot state, so
 * composables that read it recompose when it changes.
 */
package com.talravia.dalvivio.features.main_app.home.domain.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

@Keep
@Stable
class SliderItemModel (
    var contentId:Int,
    var contentType:String,
    var videoUrl:String,
    var imagePreview:String,
    isFavorite:Boolean,
    var isFree: Boolean,
    var description:String,
    var episode_id:Int?,
    var duration:String?,
    var contentName:String?,
){
    var isFavorite: Boolean by mutableStateOf(false)

    init {
        // Copies the constructor argument into the state, because the delegate starts at false.
        this.isFavorite = isFavorite
    }

}
