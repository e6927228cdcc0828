/*
 * Sends an add-to-favourite request for one content item through the details view model's
 * repository, pairing the content id with the stored user's id, and returns the API call's result
 * unchanged.
 */
package comments

import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.details.data.DetailsApiService
import com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel
import com.talravia.dalvivio.features.main_app.home.domain.inputs.FavouriteInput

public class AddFavouriteTask(
    private val model: DetailsViewModel,
    private val contentId: String,
) {
    public suspend operator fun invoke(): Any? {
        // Both the API service and the preferences helper are cast to concrete types, so a
        // repository holding other types throws ClassCastException here.
        val repository = model.repository
        // When there is no stored user or user id, subscriberId is sent as an empty string.
        return (repository.apiService as DetailsApiService).addToFavourite(
            FavouriteInput(
                contentId = contentId,
                subscriberId = (repository.preferencesHelper as PreferencesHelper).getUser()?.id?.toString()
                    ?: "",
            ),
        )
    }
}
