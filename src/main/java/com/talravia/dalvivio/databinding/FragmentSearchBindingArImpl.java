/*
 * Binds a variant of fragment_search with the same ten views and slot numbers as
 * FragmentSearchBindingImpl. A static id table maps the views to slots 1 to 10, mapBindings fills
 * an eleven-slot array from the inflated tree, and the constructor casts those slots into the base
 * constructor's parameters in order. setVariable routes one id to setViewModel. The pass started
 * in the constructor ends with executeBindings clearing the flags.
 */
package com.talravia.dalvivio.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravia.dalvivio.view.search.SearchViewModel;

/**
 * Right-to-left binding of layout fragment_search (same views): its views by id; binding sets only the view model variable and writes nothing to the views.
 */
public class FragmentSearchBindingArImpl extends FragmentSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot numbers follow the base constructor's parameter order, from backIcon at 1 to
        // selected_genre_textview at 10; changing one requires changing the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talravia.dalvivio.R.id.backIcon, 1);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.cancel_selected_genre, 2);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.clearSearch, 3);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.empty_results_layout, 4);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.filter_by_textview, 5);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.includeShimmer, 6);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.search_edit_text, 7);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.searchRv, 8);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.selected_genre_layout, 9);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.selected_genre_textview, 10);
    }

    public FragmentSearchBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Eleven slots: index 0 is the root, and 1 to 10 come from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is cast only to View, so any root type is accepted.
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
                // Sets only bit 0x2; hasPendingBindings reports it as pending until
                // executeBindings zeroes the whole value.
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
        // Starts true and drops to false for any other id: setVariable(2, model) stores the model
        // and returns true, while setVariable(5, model) changes nothing and returns false.
        boolean variableSet = true;
        // variable id 2 is the viewModel
        if (2 == variableId) {
            // A non-null value of another type throws ClassCastException here; null passes the
            // cast and clears the model.
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Only stores the reference, which getViewModel then returns; executeBindings never reads
        // it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroes all bits at once, since there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
