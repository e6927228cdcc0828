/*
 * Coroutine body that writes a value taken from the countries list into the selectedCountry
 * MutableState. The state is left untouched when the list is null or empty. invoke rebuilds the
 * lambda through create with the same list and state, then runs invokeSuspend on that copy.
 * Nothing suspends, so the work completes within the call.
 */
package app.auth;

import androidx.compose.runtime.MutableState;

import app.coroutines.SuspendLambda;
import app.intrinsics.CoroutineSingletons;
import app.lang.UnitResult;
import app.util.ResultUtils;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SelectFirstCountry extends SuspendLambda implements Function2 {
    public final List countries;
    public final MutableState selectedCountry;

    public SelectFirstCountry(List countries, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.countries = countries;
        this.selectedCountry = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectFirstCountry(this.countries, this.selectedCountry, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectFirstCountry selectFirstCountry = (SelectFirstCountry) create((CoroutineScope) obj, (Continuation) obj2);
        UnitResult unitResult = UnitResult.instance;
        selectFirstCountry.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming value carries a failure, it is rethrown before the state is touched.
        ResultUtils.throwOnFailure(obj);
        List list = this.countries;
        // A null or empty list skips the update, so any earlier selection stays in place.
        if (list != null && !list.isEmpty()) {
            // The stored value is whatever m_2.l0 returns for the list.
            this.selectedCountry.setValue(kotlin.collections.m_2.l0(list));
        }
        return UnitResult.instance;
    }
}
