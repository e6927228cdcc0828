package app.mvi

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rx.pages.BusEvent
import app.rx.pages.EventBus
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.base.ViewState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.NoConnectivityException
import android.os.Handler
import android.os.Looper
import android.widget.Toast

public abstract class BaseViewModel<S : ViewState, E : ViewEvent, F : ViewSideEffect> : ViewModel() {
    public var _lastEvent: E? = null
    
    private val stateFlow = mutableStateOf(createInitialState())
    private val _r_lastEvent = MutableSharedFlow<E>()
    /**
     * Rendezvous channel: each send suspends until a collector receives, and each effect reaches
     * only one collector.
     */
    private val sideEffectChannel: Channel<F> = Channel<F>()

    public val state: State<S> = stateFlow
    public val sideEffectFlow: Flow<F> = sideEffectChannel.receiveAsFlow()

    public abstract fun createInitialState(): S
    public abstract fun handleEvent(event: E)

    init {
        // Events are handled one at a time in emit order; _lastEvent is set before handleEvent
        // runs.
        viewModelScope.launch { _r_lastEvent.collect { _lastEvent = it; handleEvent(it) } }
    }

    /**
     * Without a given job, the launch is a child of viewModelScope: its SupervisorJob keeps one
     * failed block from cancelling other launches, and clearing the view model cancels it.
     */
    public fun launchWithJob(job: Job? = null, block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(job ?: EmptyCoroutineContext) {
        try { block.invoke(this) } catch (exc: NoConnectivityException) {
            // Show the no-connectivity message on the main thread
            val context = exc.context
            // Toast must be shown on the main looper, while this block may run on another thread.
            val message = context.getString(2131886511)
            Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
        }
        catch (ce: CancellationException) { throw ce }
        catch (ex: Exception) { handleFailure(this@BaseViewModel, ex) }
    }

    public fun sendSideEffect(builder: () -> F) {
        val effect = builder.invoke()
        viewModelScope.launch { sideEffectChannel.send(effect) }
    }

    /**
     * With no replay buffer, emit suspends until the collector started in init takes the event.
     */
    public fun sendEvent(event: E) { viewModelScope.launch { _r_lastEvent.emit(event) } }

    /**
     * The reducer gets the current state, and its result replaces the state right away.
     */
    public fun reduceState(reducer: S.() -> S) { val newState = reducer.invoke(state.value); stateFlow.value = newState }

    companion object {
        public suspend fun handleFailure(viewModel: BaseViewModel<*, *, *>, exception: Exception) {
            // The view model's effect type is erased at run time; these two effects go to any of them.
            @Suppress("UNCHECKED_CAST") val viewModel = viewModel as BaseViewModel<*, *, ViewSideEffect>
            when (exception) {
                is UnknownHostException, is SocketTimeoutException -> {
                    // Sends the empty state, then notifies the bus
                    viewModel.sendSideEffect(DefaultStateProvider.DEFAULT)
                    // The network error is also posted to the bus.
                    EventBus.bus.onNext(BusEvent.NETWORK_ERROR)
                }
                else -> viewModel.sendSideEffect { ErrorMessageEffect(exception.message) }
            }
        }
    }
}
