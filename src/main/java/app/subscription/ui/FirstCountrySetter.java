/*
 * Coroutine body that picks a country for a selection state from a captured list. It writes the
 * element returned by m_2.l0 into selectedCountry only when the list is non-null and non-empty;
 * otherwise the current selection stays as it was. create rebuilds the coroutine with the same
 * list and state and a new completion. invoke runs it to the end at once, because the body has no
 * suspension points.
 */
package app.subscription.ui;

import androidx.compose.runtime.MutableState;

import com.talravia.dalvivio.features.subscription.data.responses.CountriesWithOperatorsToUiModel;
import coroutines.internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import lang.UnitResult;
import app.util.ResultUtils;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that sets the first country from the list when available.
 */
public final class FirstCountrySetter extends SuspendLambda implements Function2 {

    /**
     * List of countries.
     */
    public final List<CountriesWithOperatorsToUiModel> countries;

    /**
     * Selected country state holder.
     */
    public final MutableState selectedCountry;

    public FirstCountrySetter(
        List<CountriesWithOperatorsToUiModel> countries,
        MutableState selectedCountry,
        Continuation $completion
    ) {
        super(2, $completion);
        this.countries = countries;
        this.selectedCountry = selectedCountry;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before the selection is changed.
        ResultUtils.throwOnFailure($result);

        // Get first country if list is not empty
        List<CountriesWithOperatorsToUiModel> countriesList = this.countries;
        if (countriesList != null && !countriesList.isEmpty()) {
            this.selectedCountry.setValue((CountriesWithOperatorsToUiModel) kotlin.collections.m_2.l0(countriesList));
        }

        return UnitResult.INSTANCE;
    }

    /** Create continuation for this coroutine. */
    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // The value argument is ignored; only the captured list and state carry over.
        return new FirstCountrySetter(this.countries, this.selectedCountry, $completion);
    }

    /** Invoke the coroutine. */
    @Override
    public final Object invoke(Object p1, Object p2) {
        FirstCountrySetter coroutine = (FirstCountrySetter) this.create(p1, (Continuation) p2);
        coroutine.invokeSuspend(UnitResult.INSTANCE);
        return UnitResult.INSTANCE;
    }
}
