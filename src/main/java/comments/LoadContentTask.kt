package comments

import com.talravia.dalvivio.features.main_app.details.domain.models.ContentDetailsModel
import com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel
import kotlin.jvm.internal.Ref

/**
 * Loads content by id and stores the mapped details model in resultRef.
 */
public class LoadContentTask(
    private val model: DetailsViewModel,
    private val contentId: String,
    private val resultRef: Ref.ObjectRef<ContentDetailsModel?>,
) {
    public suspend operator fun invoke() {
        val data = model.repository.getContent(contentId)
        // A null repository response leaves resultRef.element null. The language is read only
        // when data is present.
        resultRef.element = data?.toContentDetailsModel(model.preferencesHelper.languageCode)
    }
}
