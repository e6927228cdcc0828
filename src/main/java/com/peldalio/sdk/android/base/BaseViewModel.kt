package com.peldalio.sdk.android.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.peldalio.sdk.android.di.PeldaLioSdkKoinComponent

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
abstract class BaseViewModel<S : ViewState, E : ViewEvent, SF : ViewSideEffect>() :
    ViewModel(), PeldaLioSdkKoinComponent {

    // Set the initial state of the view model lazily.
    private val initialState: S by lazy { setInitialState() }

    // Create the view state as a mutable state with the initial state as its initial value.
    private val _viewState: MutableState<S> = mutableStateOf(initialState, structuralEqualityPolicy())
    val viewState: State<S> = _viewState

    // Create an event as a mutable shared flow with a buffer capacity of 0.
    private val _event: MutableSharedFlow<E> = MutableSharedFlow()

    // Create an effect as a channel with a buffer capacity of 0.
    private val _effect: Channel<SF> = Channel()
    /**
     * effect exposes the channel as a flow, so each effect reaches only one collector. Sends
     * suspend until a collector takes them, because the channel has no buffer.
     */
    val effect: Flow<SF> = _effect.receiveAsFlow()

    /**
     * subscribeToEvents must run after _event is assigned, so this init block has to stay below
     * the property declarations.
     */
    init {
        // Subscribe to events.
        subscribeToEvents()
    }

    fun execute(error: (Throwable) -> Unit = {}, block: suspend () -> Unit) {
        // Launch a coroutine in the `viewModelScope` to execute the `block`.
        viewModelScope.launch {
            // Execute the `block` and catch any exceptions.
            try {
                block()
                // If an exception occurs, call `error` with the exception as a parameter.
            } catch (throwable: Throwable) {
                error(throwable)
            }
        }
    }

    // Get the current state of the view model.
    val currentState: S
        get() = viewState.value


    abstract fun setInitialState(): S

    abstract fun handleEvents(event: E): Any

    /**
     * Subscribe to event
     */
    private fun subscribeToEvents() {
        viewModelScope.launch {
            _event.collect {
                handleEvents(it)
            }
        }
    }

    /**
     * Set Effect
     */
    fun setEffect(builder: () -> SF) {
        val effectValue = builder()
        // Launch a coroutine in the `viewModelScope` to send the effect value to the `_effect` channel.
        viewModelScope.launch {
            _effect.send(effectValue)
        }
    }

    fun setEvent(event: E) {
        // Launch a coroutine in the `viewModelScope` to emit the event to the `_event` flow.
        viewModelScope.launch {
            // The shared flow has no replay, so events emitted before the collector starts are
            // lost.
            _event.emit(event)
        }
    }

    /**
     * The read and the write are not atomic, so reducers called from several threads can overwrite
     * each other's updates.
     */
    fun setState(reducer: S.() -> S) {
        // Create a new state object by applying the `reducer` to the current state.
        val newState = currentState.reducer()

        // Set the new state as the current state of the view model.
        _viewState.value = newState
    }
}
