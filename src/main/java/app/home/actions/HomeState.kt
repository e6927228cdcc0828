package app.home.actions;

import app.state.ComposeHelpersKt;
import app.state.ComposerEmptyMarker;
import app.state.ObservableState;

import com.talravia.dalvivio.base.ViewState;
import com.talravia.dalvivio.features.main_app.home.domain.models.CategoryModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Observable home screen state; shorts alone is a plain field, so changing it needs a new
 * HomeState.
 */
public final class HomeState
implements ViewState {
    public final ObservableState isLoading = ComposeHelpersKt.mutableState(Boolean.FALSE, ComposerEmptyMarker.INSTANCE);
    public final ObservableState isRefreshing = ComposeHelpersKt.mutableState(Boolean.FALSE, ComposerEmptyMarker.INSTANCE);
    public final ObservableState categories = ComposeHelpersKt.mutableState(null, ComposerEmptyMarker.INSTANCE);
    public final ObservableState products = ComposeHelpersKt.mutableState(null, ComposerEmptyMarker.INSTANCE);
    public final ObservableState banners = ComposeHelpersKt.mutableState(null, ComposerEmptyMarker.INSTANCE);
    public final List shorts;
    public final ObservableState selectedCategory;
    public final ObservableState isEndReached;

    public HomeState(boolean loading, boolean refreshing, List categoryList, List productList, List bannerList, List shortList, CategoryModel categoryModel, Boolean endReached) {
        this.selectedCategory = ComposeHelpersKt.mutableState(null, ComposerEmptyMarker.INSTANCE);
        this.isEndReached = ComposeHelpersKt.mutableState(Boolean.FALSE, ComposerEmptyMarker.INSTANCE);
        this.isLoading.setValue(loading);
        this.isRefreshing.setValue(refreshing);
        // A null category list becomes empty, so categories is never null, while products and
        // banners may stay null.
        if (categoryList == null) {
            categoryList = EmptyList.INSTANCE;
        }
        this.categories.setValue(categoryList);
        this.products.setValue(productList);
        this.banners.setValue(bannerList);
        this.shorts = shortList;
        this.selectedCategory.setValue(categoryModel);
        this.isEndReached.setValue(endReached);
    }

    // Bits in mask pick which arguments fall back to their defaults.
    public HomeState(List categoryList, ArrayList productList, List bannerList, List shortList, Boolean endReached, int mask) {
        // Example: mask 0x0C passes null for categories and products, and categories then turns
        // into an empty list; loading and refreshing are always false here.
        this(false, false, (mask & 4) != 0 ? null : categoryList, (mask & 8) != 0 ? null : productList, (mask & 0x10) != 0 ? null : bannerList, (mask & 0x20) != 0 ? null : shortList, null, (mask & 0x80) != 0 ? Boolean.FALSE : endReached);
    }

    /**
     * Copies every field from the current state and replaces only the refreshing flag.
     */
    public static HomeState copy(HomeState homeState, boolean refreshing) {
        Boolean loading = (Boolean)homeState.isLoading.getValue();
        List list = (List)homeState.categories.getValue();
        List list2 = (List)homeState.products.getValue();
        List list3 = (List)homeState.banners.getValue();
        List list4 = homeState.shorts;
        CategoryModel categoryModel = (CategoryModel)homeState.selectedCategory.getValue();
        Boolean endReached = (Boolean)homeState.isEndReached.getValue();
        return new HomeState(loading, refreshing, list, list2, list3, list4, categoryModel, endReached);
    }
}
