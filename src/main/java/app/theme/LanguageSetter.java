/*
 * Coroutine body that passes its captured Context and language string to setLanguage and finishes
 * with Unit without suspending. invoke uses create to build a fresh instance tied to the given
 * continuation and runs that instance at once, so each call starts from the same captured values.
 */
package app.theme;

import android.content.Context;

import com.talravia.dalvivio.utils.extensions.UiExtensionsKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LanguageSetter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final String language;

    public LanguageSetter(Context context, String language, Continuation continuation) {
        // The arity of 2 matches the Function2 interface that this lambda implements.
        super(2, continuation);
        this.context = context;
        this.language = language;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LanguageSetter(this.context, this.language, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ((LanguageSetter) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, this rethrows it before any language change
        // happens.
        ResultKt.throwOnFailure(obj);
        UiExtensionsKt.setLanguage(this.context, this.language);
        return Unit.INSTANCE;
    }
}
