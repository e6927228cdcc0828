package app.home.actions

import com.talravia.dalvivio.features.main_app.home.presentation.HomeViewModel
import app.home.actions.HomeState
import kotlin.jvm.internal.Ref

/**
 * Mode 0 builds a HomeState from the captured refs. Any other mode is a completion
 * handler that, when the job finished without an error, applies mode 0 through setState.
 */
class HomeStateUpdater(
    private val stateIndex: Int,
    private val model: HomeViewModel,
    private val sectionsRef: Ref.ObjectRef<List<*>?>,
    private val categoriesRef: Ref.ObjectRef<List<*>?>,
    private val contentRef: Ref.ObjectRef<List<*>?>,
    private val slidersRef: Ref.ObjectRef<List<*>?>
) : (Any?) -> Any? {
    /**
     * The same instance serves as state builder and completion handler; stateIndex picks the role,
     * and p1 is ignored in mode 0.
     */
    override fun invoke(p1: Any?): Any? {
        return when (stateIndex) {
            0 -> {
                val sections = sectionsRef.element
                // Categories are copied into a mutable list, so later edits to the state never
                // touch the list held by the ref.
                val categories = categoriesRef.element?.toMutableList()
                val content = contentRef.element
                
                HomeState(
                    sections = sections,
                    categories = categories,
                    products = model.mapContentItems(content),
                    banners = slidersRef.element
                )
            }
            else -> {
                // A non-null p1 is the job's failure, so a failed load leaves the previous state
                // untouched.
                if (p1 == null) {
                    model.setState(HomeStateUpdater(0, model, sectionsRef, categoriesRef, contentRef, slidersRef))
                }
                Unit
            }
        }
    }
}
