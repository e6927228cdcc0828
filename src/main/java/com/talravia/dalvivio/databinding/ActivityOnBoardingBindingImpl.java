/*
 * Concrete binding for activity_on_boarding that supplies the base class with the continue button,
 * the RecyclerViewIndicator and the RecyclerView, and keeps the root ViewGroup. The static
 * sViewsWithIds table gives each id its slot. The public constructor asks mapBindings to fill a
 * four-slot array from the view tree. The private one casts slots 1 to 3 into the base fields,
 * keeps slot 0 as the root and schedules the first pass. No expression is bound, so
 * executeBindings only resets the dirty flags.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

/**
 * Binding for the activity_on_boarding layout (layout): each view with an id in its slot; no variables.
 */
public class ActivityOnBoardingBindingImpl extends ActivityOnBoardingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.continueBtn, 1);
        sViewsWithIds.put(R.id.recyclerViewIndicator, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    private final android.view.ViewGroup mboundView0;

    public ActivityOnBoardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: slot 0 for the root and slots 1 to 3 for continueBtn, recyclerViewIndicator and
        // rv, in that order; the casts in the private constructor rely on the same numbering.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOnBoardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.kingfisher.easyviewindicator.RecyclerViewIndicator) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
