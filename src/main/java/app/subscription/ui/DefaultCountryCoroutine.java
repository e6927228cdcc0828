/*
 * Coroutine body that resets the country picker and then asks the view model for countries with
 * operators. The four captured objects are shared with whoever built the coroutine, so the writes
 * are visible through them. create copies the same references into a new instance, and invoke runs
 * that instance straight through, since the body has no suspension points.
 */
package app.subscription.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.talravia.dalvivio.features.subscription.data.responses.CountriesWithOperatorsToUiModel;
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel;
import coroutines.internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import lang.UnitResult;
import app.util.ResultUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that resets the selected index and search query, then requests
 * countries with operators for the current country key ("EG" when it is blank).
 */
public final class DefaultCountryCoroutine extends SuspendLambda implements Function2 {

    public final DcpViewModel viewModel;

    public final MutableIntState selectedIndex;

    public final MutableState searchQuery;

    /**
     * Holds a CountriesWithOperatorsToUiModel whose key picks the country to request.
     */
    public final MutableState countries;

    public DefaultCountryCoroutine(
            DcpViewModel viewModel,
            MutableIntState selectedIndex,
            MutableState searchQuery,
            MutableState countries,
            Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.selectedIndex = selectedIndex;
        this.searchQuery = searchQuery;
        this.countries = countries;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultUtils.throwOnFailure($result);

        // Reset selected index to 0.
        this.selectedIndex.setIntValue(0);

        // Clear search query.
        this.searchQuery.setValue("");

        // Request data for the current country key, or "EG" if none.
        String layoutCountry = ((CountriesWithOperatorsToUiModel) this.countries.getValue()).getKey();
        // A null key, or one for which j.h0 is true, falls back to "EG"; a key "SA" is passed
        // through, so the event carries "SA".
        if (layoutCountry == null || kotlin.text.j.h0(layoutCountry)) {
            layoutCountry = null;
        }
        String country = layoutCountry != null ? layoutCountry : "EG";

        this.viewModel.handleEvent(new GetCountriesWithOperators(country));

        return UnitResult.INSTANCE;
    }

    @Override
    public final Continuation create(
            Object value,
            Continuation $completion) {
        return new DefaultCountryCoroutine(
                this.viewModel,
                this.selectedIndex,
                this.searchQuery,
                this.countries,
                $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DefaultCountryCoroutine coroutine = (DefaultCountryCoroutine) this.create(p1, (Continuation) p2);
        // Runs the fresh instance with Unit as input and leaves this instance untouched.
        coroutine.invokeSuspend(UnitResult.INSTANCE);
        return UnitResult.INSTANCE;
    }

}
