/*
 * Resumption state for FavoritesViewModel.loadFavorites, which is re-entered with this
 * continuation.
 */
package favorites.ui;

import com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel;

import coroutines.internal.Continuation2;

public final class FavoritesContinuation extends Continuation2 {

    public Object result;
    public int label;
    public final FavoritesViewModel viewModel;


    public FavoritesContinuation(FavoritesViewModel viewModel, Continuation2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored in result, and the top bit of label is set while its lower
        // bits stay, before re-entry.
        this.result = result;
        this.label |= 0x80000000;
        return FavoritesViewModel.loadFavorites(this.viewModel, this);
    }
}
