/*
 * Builds the fragment_favourite binding from an inflated root. mapBindings finds the root and the
 * three views with mapped ids, the private constructor hands those three to the base fields, and
 * invalidateAll marks the new binding dirty. After that, mDirtyFlags and the view model reference
 * are the only mutable state, and every read or write of the flags happens under the object's own
 * lock.
 */
package com.talravia.dalvivio.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravia.dalvivio.view.favourite.FavouriteViewModel;

/**
 * Binding of layout fragment_favourite: its views by id; binding sets only the view model variable and writes nothing to the views.
 */
public class FragmentFavouriteBindingImpl extends FragmentFavouriteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talravia.dalvivio.R.id.empty_results_layout, 1);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.explore_shofaha_textview, 2);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.favouriteRv, 3);
    }

    public FragmentFavouriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings puts the root at index 0 and each view whose id is a key of sViewsWithIds at
        // that key's value, so 4 is one more than the highest value used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFavouriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    private final android.view.View mboundView0;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2 is the viewModel
        if (2 == variableId) {
            // A null argument passes the cast and is stored; any other type throws
            // ClassCastException.
            setViewModel((FavouriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FavouriteViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the base constructor was told there are 0 observable fields, so no field
        // change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x2 before
     * construction ends.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
