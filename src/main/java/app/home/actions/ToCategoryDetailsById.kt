package app.home.actions

import com.talravia.dalvivio.features.main_app.home.domain.models.NavigationDataModel
import app.reels.ui.NavigationEffect

/**
 * Effect for ToCategoryDetailsById - navigate to category details by object.
 */
data class ToCategoryDetailsById(
    val categoryModel: NavigationDataModel
) : NavigationEffect()
