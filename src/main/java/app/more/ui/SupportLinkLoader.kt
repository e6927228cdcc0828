package app.more.ui

import com.talravia.dalvivio.features.main_app.more.presentation.MoreViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Fetches the support link and stores the result in [holder].
fun SupportLinkLoader(
    holder: Ref.ObjectRef<Any?>,
    viewModel: MoreViewModel,
): suspend CoroutineScope.() -> Unit = {
    holder.element = viewModel.dispatcher.apiService.supportLink()
}
