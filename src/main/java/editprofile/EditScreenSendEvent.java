/*
 * Coroutine block that, when run, sends ScreenEventTwo to the edit screen view model and finishes
 * without suspending.
 */
package editprofile;

import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel;

import coroutines.SuspendTask;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util.ResultUtils;

import suspension.SuspendMarker;

import values.VoidResult;

public final class EditScreenSendEvent extends SuspendTask implements Function2 {
    public final EditScreenViewModel model;

    public EditScreenSendEvent(EditScreenViewModel editScreenViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = editScreenViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same model and the given continuation; the
        // scope argument is not kept.
        return new EditScreenSendEvent(this.model, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EditScreenSendEvent task = (EditScreenSendEvent) create((CoroutineScope) scope, (Continuation) continuation);
        VoidResult unit = VoidResult.INSTANCE;
        // The body runs at once on the new instance, and VoidResult.INSTANCE is returned whatever
        // the body returns.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // Called before sendEvent, so any exception it throws stops the event from being sent.
        ResultUtils.throwOnFailure(obj);
        this.model.sendEvent(ScreenEventTwo.INSTANCE);
        return VoidResult.INSTANCE;
    }
}
