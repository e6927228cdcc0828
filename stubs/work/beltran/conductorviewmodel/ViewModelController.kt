// Stand-in for work.beltran.conductorviewmodel.ViewModelController (conductor-viewmodel, which no
// registry serves): a Conductor controller that is a lifecycle owner (created with its view,
// resumed while attached, destroyed with the controller) and keeps its own view models.
package work.beltran.conductorviewmodel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bluelinelabs.conductor.Controller

/**
 * Maps Conductor listener callbacks onto lifecycle events, sending ON_START right after view
 * creation and ON_STOP before view destruction; preDestroy sends ON_DESTROY, then clears the
 * store, so view models from viewModelProvider last until then.
 */
abstract class ViewModelController(args: Bundle?) : Controller(args), LifecycleOwner, ViewModelStoreOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val store = ViewModelStore()

    init {
        addLifecycleListener(object : LifecycleListener() {
            override fun preCreateView(controller: Controller) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            }

            override fun postCreateView(controller: Controller, view: View) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            }

            override fun postAttach(controller: Controller, view: View) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }

            override fun preDetach(controller: Controller, view: View) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            }

            override fun preDestroyView(controller: Controller, view: View) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }

            override fun preDestroy(controller: Controller) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                store.clear()
            }
        })
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override val viewModelStore: ViewModelStore
        get() = store

    fun viewModelProvider(): ViewModelProvider = ViewModelProvider(this)

    fun viewModelProvider(factory: ViewModelProvider.Factory): ViewModelProvider = ViewModelProvider(this, factory)
}
