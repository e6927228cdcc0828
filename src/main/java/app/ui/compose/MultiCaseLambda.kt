/*
 * Dispatches one invocation to a behaviour chosen by caseIndex: starting a text-field input
 * session, pushing a navigation back-stack entry, reacting to screen side effects, handling PIN
 * entry, storing data after verification, capturing texture views, copying subscription state, and
 * stepping animations and scrolls frame by frame. Each branch casts p and the four captures to its
 * own types. Results are mostly written into the captured MutableState, Ref or view-model objects
 * rather than returned. Branch 0 returns a TextFieldResult and branch 7 returns what
 * DcpState.copyState gives; every other branch returns Unit.
 */
package app.ui.compose

import app.di.activity.ContextAction
import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.view.TextureView
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import animation.AnimationScope
import animation.AnimationSupport
import animation.Animator
import animation.ContextHolder
import animation.DefaultBehaviors
import app.ui.compose.FocusedTextState
import animation.TimeHolder
import appupdate.AppUpdateInfo
import appupdate.AppUpdateOptions
import capture.ViewCapture
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.talravia.dalvivio.R
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.data.responses.UserResponse
import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel
import com.talravia.dalvivio.features.main_app.smartTV.presentaion.ShareScreenViewModel
import com.talravia.dalvivio.features.splash.presentation.SplashActivity
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.messaging.InAppUpdateState
import coroutines.CoroutineBuilders
import app.subscription.ui.DcpState
import app.mvi.ErrorMessageEffect
import app.mvi.StringResourceMessage
import flow.ContinueAction
import flow.PasswordTerminalAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import mappers.UserModelKt
import messages.UiMessage
import app.navigation3.NavBackStackEntry
import app.navigation3.NavDestinationBase
import app.navigation3.NavHostController
import pairing.ConnectionSucceeded
import pairing.NavigateBack
import ranges.RangeUtils
import app.coroutines.internal.CoroutineScopeHolder
import scroll.Easing
import app.compose.ComposeHelpers
import shared.InputSessionCallback
import shared.UpdateTypeCallback
import app.smarttv.share.ConnectPinCoroutine
import app.smarttv.share.ShareScreenDefaults
import app.smarttv.share.ShareScreenSuccessEvent
import sink.InteractionSink
import app.snapshot.WindowSnapshot
import reflect.SwitchedAction
import textinput.TextFieldValue
import textinput.TextInputModifierNode
import textinput.TextLayoutData
import textinput.TextLayoutFactory
import textutil.StringHelpers
import app.frame.LockBarrier
import app.frame.ThreadUtils
import app.verification.PaymentStatusCheck
import app.verification.VerificationStateUpdate
import java.security.MessageDigest
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Runs one of eleven callbacks chosen by caseIndex. The four captures mean different things in
 * each case and are cast to that case's types, so a capture that does not match its case fails
 * with ClassCastException.
 */
class MultiCaseLambda(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val capture4: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Any caseIndex not listed below, such as 8, falls into the else branch, which treats p as
        // an AnimationScope.
        return when (caseIndex) {
            0 -> {
                val state = capture1 as TextFieldState

                // Starts an input session while the field has focus
                if (state.hasFocus()) {
                    // The Ref is handed to the callback while still empty, so the callback can
                    // reach the node that startInput returns only through this shared holder once
                    // it is assigned below.
                    val modifiers = Ref.ObjectRef<TextInputModifierNode?>()
                    val callback = InputSessionCallback(state.editProcessor, state.onValueChangeCallback, modifiers, 4)
                    val soValue = capture4 as TextLayoutData
                    val policy = capture2 as TextLayoutFactory
                    val newNode = policy.startInput(
                        capture3 as TextFieldValue,
                        soValue,
                        callback,
                        state.inputOptions
                    )
                    // The new node is stored both in the Ref shared with the callback and in
                    // state.inputSession.
                    modifiers.element = newNode
                    state.inputSession = newNode
                }

                // Returned whether or not a session was started; without focus, nothing else
                // happens.
                TextFieldResult()
            }

            1 -> {
                val entry = p as NavBackStackEntry

                // Sets the shared flag to true each time this branch runs, before the entry is
                // pushed.
                val didNavigate = capture1 as Ref.BooleanRef
                didNavigate.element = true
                val destination = capture3 as NavDestinationBase
                val arguments = capture4 as Bundle?
                val navController = capture2 as NavHostController
                // Pushes p's entry with the captured destination and arguments, which may be null,
                // passing an empty list as the last argument.
                navController.addEntryToBackStack(destination, arguments, entry, emptyList())
                Unit
            }

            2 -> {
                val effect = p as ViewSideEffect
                val errorState = capture3 as MutableState<Any?>

                // Exactly one effect type is handled per call: error text goes straight into the
                // error state, a string resource is first resolved through the Context, and a
                // password terminal action runs the captured lambda; any other effect does
                // nothing.
                if (effect is ErrorMessageEffect) {
                    errorState.value = UiMessage(effect.message, true)
                } else if (effect is StringResourceMessage) {
                    ComposeHelpers.setPairState(
                        (capture1 as Context).getString(effect.message),
                        true,
                        errorState
                    )
                } else if (effect is PasswordTerminalAction) {
                    // A null terminal value is passed on as an empty string, so the lambda always
                    // receives a non-null String.
                    val currentTerminal =
                        (capture4 as MutableState<String?>).value
                            ?: ""
                    val terminalActionLambda = capture2 as Function1<String, Any?>
                    terminalActionLambda.invoke(currentTerminal)
                }
                Unit
            }

            3 -> {
                val effect = p as ViewSideEffect

                // Errors go to capture3 and success messages to capture4, after which the
                // confirmation callback runs; ShareScreenDefaults only invokes capture1, and other
                // effects do nothing.
                if (effect is ErrorMessageEffect) {
                    val errorState = capture3 as MutableState<Any?>
                    errorState.value = UiMessage(effect.message, true)
                } else if (effect is ShareScreenDefaults) {
                    val clearHostIp = capture1 as Function0<*>
                    clearHostIp.invoke()
                } else if (effect is ShareScreenSuccessEvent) {
                    val pairState = capture4 as MutableState<Any?>
                    pairState.value = UiMessage(effect.message, true)

                    val connectivityConfirmation = capture2 as Function0<*>
                    connectivityConfirmation.invoke()
                }
                Unit
            }

            4 -> {
                val it = p as TextFieldValue
                val rawInput = it.annotatedString.text()
                // Non-digit characters are dropped, so the input "12a3" becomes "123".
                val digitsOnly =
                    rawInput.filter(Character::isDigit)

                // Input with more than five digits is ignored entirely: neither the field state
                // nor the connection job changes, so the field keeps its previous value.
                if (digitsOnly.length <= 5) {
                    // The selection is packed as a collapsed range at the end of the digits,
                    // placing the cursor after the last one; for "123" both ends are 3.
                    val pinTextFieldValue =
                        TextFieldValue(
                            digitsOnly,
                            4,
                            RangeUtils.packRange(
                                digitsOnly.length,
                                digitsOnly.length
                            )
                        )
                    val pinState =
                        (capture2 as MutableState<TextFieldValue?>)
                    pinState.value = pinTextFieldValue

                    // Cancels the previous connection attempt before a new one starts
                    val connectJobState =
                        (capture3 as MutableState<Job?>)
                    connectJobState.value?.cancel(null)
                    // A connection starts only from three digits up, so "12" cancels any running
                    // attempt and starts none, while each of "123" through "12345" starts a new
                    // attempt.
                    if (digitsOnly.length >= 3) {
                        val shareViewModel =
                            capture4 as ShareScreenViewModel
                        // The job is written back into the same state that the cancel above reads,
                        // so the next edit can stop it.
                        connectJobState.value =
                            CoroutineBuilders.launch(
                                capture1 as CoroutineScopeHolder,
                                null, null,
                                ConnectPinCoroutine(
                                    shareViewModel,
                                    digitsOnly,
                                    null
                                ),
                                3
                            )
                    }
                }
                Unit
            }

            5 -> {
                val viewModel = capture1 as VerificationViewModel

                // Resets the view model to Idle before any stored data is read or written.
                viewModel.updateState(VerificationStateUpdate.Idle)

                val preferencesHelper = viewModel.preferencesHelper

                // Only for a registered user: the stored phone number, or an empty string when no
                // user or phone is stored, is hashed, an analytics event is tracked and the cache
                // is cleared.
                if (preferencesHelper.isUserRegistered()) {
                    val phoneNumber =
                        preferencesHelper.getUser()?.phone ?: ""

                    var hashedNumber = ""
                    // Each SHA-256 digest byte is formatted as two lowercase hex digits, so the
                    // 32-byte digest yields a 64-character string; a byte of -1 is written as ff.
                    for (b in MessageDigest.getInstance("SHA-256")
                        .digest(phoneNumber.toByteArray(Charsets.UTF_8))
                    ) {
                        hashedNumber = StringHelpers.concat(hashedNumber, String.format("%02x", b))
                    }

                    val adjustEvent = AdjustEvent(
                        "ADJUST_EVENT_TOKEN"
                    )

                    // A separate event instance is tracked; the partner parameter goes on one that is not sent
                    Adjust.trackEvent(
                        AdjustEvent("ADJUST_EVENT_TOKEN")
                    )
                    adjustEvent.addPartnerParameter(
                        "hashed_phone_number",
                        hashedNumber
                    )
                    preferencesHelper.clearCache()
                }

                // Runs whether or not the user was registered; a null token in the Ref leaves the
                // stored token as it is.
                val authToken = (capture2 as Ref.ObjectRef<String?>).element

                if (authToken != null) {
                    preferencesHelper.setAuthToken(authToken)
                }

                val userResponse = (capture3 as Ref.ObjectRef<UserResponse?>).element

                if (userResponse != null) {
                    // capture4 goes to the mapper as an optional String; the payment status check
                    // is launched only when mapping yields a user, and only after that user is
                    // saved.
                    val userModel = UserModelKt.toUserModel(userResponse, capture4 as String?)
                    if (userModel != null) {
                        preferencesHelper.setUser(userModel)

                        viewModel.launchCoroutine(null, PaymentStatusCheck(viewModel, userModel, null))
                    }
                }
                Unit
            }

            6 -> {
                val view = p as View

                // Only TextureView instances are captured; any other view is skipped.
                if (view is TextureView) {
                    val visualSnapshotState =
                        ViewCapture.frameFor(
                            view,
                            capture1 as WindowSnapshot
                        )

                    // A frame that is missing or marked ignored skips the capture without
                    // acquiring the barrier.
                    if (visualSnapshotState != null && !visualSnapshotState.ignored) {
                        val uiCaptureState = capture2 as LockBarrier
                        // The barrier is acquired on this thread before the drawing work is handed
                        // to ThreadUtils, and the same barrier is passed into that work.
                        uiCaptureState.acquire()

                        ThreadUtils.execute(
                            SwitchedAction(
                                view,
                                capture3 as Canvas,
                                visualSnapshotState,
                                capture4 as InteractionSink,
                                uiCaptureState,
                                1
                            )
                        )
                    }
                }
                Unit
            }

            7 -> {
                val viewModel = capture1 as DcpViewModel
                // Returns a copy of the current state built from featuresList, hdViews and
                // fourKView as passed, which may be null; the state itself is not written here, so
                // the caller decides what to do with the copy.
                val currentState = viewModel.state.value as DcpState

                val featuresList = capture2 as List<*>?
                val hdViews = capture3 as List<*>?
                val fourKView = capture4 as ArrayList<*>?

                DcpState.copyState(
                    currentState,
                    false,
                    featuresList,
                    hdViews,
                    fourKView,
                    6
                )
            }

            9 -> {
                val it = p as ViewSideEffect
                val errorState = capture3 as MutableState<Any?>

                // ErrorMessageEffect is checked first and needs no Context; the other cases
                // resolve strings through capture1, and any unmatched effect does nothing.
                if (it is ErrorMessageEffect) {
                    errorState.value = UiMessage(it.message, true)
                } else {
                    val resources = capture1 as Context
                    if (it is StringResourceMessage) {
                        ComposeHelpers.setPairState(
                            resources.getString(it.message),
                            true, errorState
                        )
                    } else if (it is ConnectionSucceeded) {
                        // A successful connection writes a fixed resource string into the pair
                        // state in capture4, not into the error state.
                        val connectedTo = resources.getString(R.string.lbl_connected_to_app)

                        val pairState =
                            (capture4 as MutableState<Any?>)
                        pairState.value =
                            UiMessage(
                                connectedTo, true
                            )
                    } else if (it is NavigateBack) {
                        // NavigateBack moves up one destination on the captured controller.
                        val navManager = capture2 as NavHostController
                        navManager.navigateUp()
                    }
                }
                Unit
            }

            10 -> {
                val it = p as AnimationScope
                val viewModel = capture1 as ContextHolder

                // Syncs the holder's internal state from the animation scope before the clamped
                // value is read.
                AnimationSupport.updateState(it, viewModel.internalState)

                // Keeps the animated value inside the holder's bounds
                val editorScrollFlow = it.valueState
                val receivedEditorScroll = ContextHolder.clampToBounds(viewModel, editorScrollFlow.value)

                // True when clamping left the animated value unchanged, that is, when it was
                // already inside the holder's bounds.
                val isInnerTextFieldScrolled = receivedEditorScroll == editorScrollFlow.value
                val afterScroll = capture3 as Function1<Any?, Any?>?

                if (!isInnerTextFieldScrolled) {
                    // When clamping changed the value, the holder and the focused text state both
                    // get the clamped value, the callback runs, the animation is cancelled and
                    // capture4 is set to true.
                    viewModel.internalState.valueState.value = receivedEditorScroll
                    (capture2 as FocusedTextState).valueState.value = receivedEditorScroll

                    afterScroll?.invoke(viewModel)

                    it.cancelAnimation()
                    (capture4 as Ref.BooleanRef).element = true
                } else {
                    // Inside the bounds, only the callback runs and the animation continues.
                    afterScroll?.invoke(viewModel)
                }
                Unit
            }

            11 -> {
                // p is the frame time; an animation-time state in capture1, when present, supplies
                // the current time instead.
                val frameTimeNanos = (p as Number).toLong()
                val animationTimeNanosState = (capture1 as MutableState<State<*>?>).value
                val currentAnimationTimeNanos =
                    if (animationTimeNanosState != null) {
                        (animationTimeNanosState.value as Number).toLong()
                    } else {
                        frameTimeNanos
                    }

                val aVar = capture2 as TimeHolder
                val startTimeNanos = aVar.startTimeNanos
                val animations = aVar.animations
                val scopeContext = capture4 as CoroutineScope
                val refHolderInstance =
                    capture3 as Ref.FloatRef

                // Restarts all animations on the first frame or when the duration scale changed
                if (startTimeNanos == Long.MIN_VALUE ||
                    refHolderInstance.element != AnimationSupport.durationScale(scopeContext.coroutineContext)
                ) {
                    // The start time comes from the frame time, not from the override, and each
                    // animator is flagged so it records its own start on the next play step.
                    aVar.startTimeNanos = frameTimeNanos
                    val animationCount = animations.size
                    if (animationCount > 0) {
                        val content = animations.content
                        var parallelAnimationIndex = 0
                        do {
                            val animationChannel =
                                content[parallelAnimationIndex] as Animator
                            animationChannel.startOnNextFrame = true
                        } while (++parallelAnimationIndex < animationCount)
                    }

                    // Stored after the restart, so later frames compare against the new scale and
                    // do not restart again.
                    refHolderInstance.element =
                        AnimationSupport.durationScale(scopeContext.coroutineContext)
                }

                val durationScale = refHolderInstance.element

                // With a scale of 0, the play-time division below is skipped; each animator is
                // flagged to restart, and isRunning keeps its previous value.
                if (durationScale == 0f) {
                    // Animations are disabled: jump to the target values
                    val animationCount = animations.size
                    if (animationCount > 0) {
                        val content = animations.content
                        var parallelAnimationIndex = 0
                        do {
                            val animationChannel =
                                content[parallelAnimationIndex] as Animator

                            val targetValue =
                                animationChannel.animation.targetValue

                            animationChannel.valueState.value = targetValue

                            animationChannel.startOnNextFrame = true
                        } while (++parallelAnimationIndex < animationCount)
                    }
                } else {
                    // Play time is elapsed time divided by the scale, so with a scale of 2 a gap
                    // of 1,000,000 ns counts as 500,000 ns of animation time.
                    val playTimeNanos =
                        ((currentAnimationTimeNanos - aVar.startTimeNanos) / durationScale).toLong()
                    val animationCount = animations.size
                    var allFinished: Boolean
                    if (animationCount > 0) {
                        val content = animations.content
                        var parallelAnimationIndex = 0
                        allFinished = true
                        do {
                            val animationChannel =
                                content[parallelAnimationIndex] as Animator
                            if (!animationChannel.isFinished) {
                                animationChannel.transition.needsRefresh.value = false

                                // An animator flagged to restart takes the current play time as
                                // its start, so its elapsed time begins at 0 on that frame.
                                if (animationChannel.startOnNextFrame) {
                                    animationChannel.startOnNextFrame = false
                                    animationChannel.startTimeNanos = playTimeNanos
                                }

                                val elapsedNanos = playTimeNanos - animationChannel.startTimeNanos
                                val newAnimationValue =
                                    animationChannel.animation.valueAt(elapsedNanos)
                                animationChannel.valueState.value = newAnimationValue

                                val finalAnimation =
                                    animationChannel.animation
                                // Once marked finished, an animator is skipped on later frames and
                                // its value stops updating.
                                animationChannel.isFinished =
                                    DefaultBehaviors.isFinishedAt(
                                        finalAnimation,
                                        elapsedNanos
                                    )
                            }
                            if (!animationChannel.isFinished) {
                                allFinished = false
                            }
                        } while (++parallelAnimationIndex < animationCount)
                    } else {
                        allFinished = true
                    }
                    // isRunning becomes false only when every animator is finished or when there
                    // are none.
                    aVar.isRunning.value = !allFinished
                }
                Unit
            }

            else -> {
                val animator = p as AnimationScope
                // Movement is measured as the change since the value stored in capture1 on the
                // previous frame.
                val currentValue = (animator.valueState.value as Number).toFloat()

                val previousValue = capture1 as Ref.FloatRef
                val deltaValue = currentValue - previousValue.element

                // capture2 transforms the delta, and that result is compared with the delta below.
                val consumed = (capture2 as Easing).transform(deltaValue)
                // Stores the current value so the next frame's delta starts from here.
                previousValue.element = (animator.valueState.value as Number).toFloat()

                val velocity = capture3 as Ref.FloatRef
                // Velocity is published through capture3 on each frame, whether or not the
                // animation is then cancelled.
                velocity.element = (animator.velocity() as Number).toFloat()

                // Stops when the scroll could not consume the movement
                val isMovingTooFast = (
                    Math.abs(deltaValue - consumed)
                        > 0.5f
                )

                // A delta of 10 with 9.4 consumed differs by 0.6 and cancels; with 9.6 consumed it
                // differs by 0.4 and continues.
                if (isMovingTooFast) {
                    animator.cancelAnimation()
                }
                Unit
            }
        }
    }
}
