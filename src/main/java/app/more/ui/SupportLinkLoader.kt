package app.more.ui

import com.talravia.dalvivio.features.main_app.more.data.MoreApiService
import com.talravia.dalvivio.features.main_app.more.data.support_links.SupportLinksResponse
import com.talravia.dalvivio.features.main_app.more.presentation.MoreViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Fetches the support link and stores the result in [holder].
fun SupportLinkLoader(
    holder: Ref.ObjectRef<SupportLinksResponse?>,
    viewModel: MoreViewModel,
): suspend CoroutineScope.() -> Unit = {
    holder.element = (viewModel.dispatcher.b as MoreApiService).supportLink()
}
