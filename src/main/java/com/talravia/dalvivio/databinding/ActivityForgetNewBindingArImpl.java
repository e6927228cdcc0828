/*
 * Connects the inflated Arabic activity_forget_new views to ActivityForgetNewBinding's fields and
 * keeps its one view-model variable. mapBindings fills a seven-slot array: the root in slot 0 and
 * the six id-mapped views in slots 1 to 6. The private constructor casts each slot to the
 * superclass's type in that order, the same order ActivityForgetNewBindingImpl uses, so the
 * superclass fields match either way. Storing the view model never triggers a rebind; the dirty
 * flag only records the pass invalidateAll starts until executeBindings clears it.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

/**
 * Binding for the activity_forget_new layout (layout-ar): each view with an id in its slot;
 * the variables are kept for the screen, no expression of the layout reads them.
 */
public class ActivityForgetNewBindingArImpl extends ActivityForgetNewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow these values; reordering them breaks the casts below, e.g. slot 3
        // must hold the EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appLogo, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(R.id.forgotTitle, 4);
        sViewsWithIds.put(R.id.orWord, 5);
        sViewsWithIds.put(R.id.resetPassword, 6);
    }
    // views
    private final android.view.ViewGroup mboundView0;

    public ActivityForgetNewBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityForgetNewBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Only variable id 2 is taken; the cast throws ClassCastException for any other object
            // type, while null passes.
            setViewModel((com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp ViewModel) {
        // Only stores the field: no dirty bit and no requestRebind, so a new view model changes no
        // view by itself.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so clearing the flag completes the rebind;
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
