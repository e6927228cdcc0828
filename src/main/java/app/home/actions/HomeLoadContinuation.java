/*
 * Continuation used when HomeViewModel.loadHome suspends. It holds the owning view model. When
 * resumed it saves the incoming value and re-enters loadHome with itself, so execution continues
 * at the saved label.
 */
package app.home.actions;

import com.talravia.dalvivio.features.main_app.home.presentation.HomeViewModel;

import app.continuation.Continuation2;

public final class HomeLoadContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final HomeViewModel owner;
    public HomeViewModel viewModel;

    public HomeLoadContinuation(HomeViewModel homeViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The top bit flags this call to loadHome as a resumption.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.loadHome(this.owner, this);
    }
}
