/*
 * Binds item_on_boarding_layout, collecting the two views with ids into slots 1 and 2 of a
 * three-slot array built by mapBindings. The constructor passes both to the base class as
 * ImageViews, keeps the root as a ViewGroup, tags it with this binding and requests a first pass.
 * That pass's executeBindings only resets the dirty flag, since no expression drives any view.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

/**
 * Binding for the item_on_boarding_layout layout (layout): each view with an id in its slot; no variables.
 */
public class ItemOnBoardingLayoutBindingImpl extends ItemOnBoardingLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // closeBtn maps to 1 and img to 2, matching the order of the ImageView arguments in the
        // constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeBtn, 1);
        sViewsWithIds.put(R.id.img, 2);
    }
    // views
    private final android.view.ViewGroup mboundView0;

    public ItemOnBoardingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, then closeBtn and img.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOnBoardingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // The root must be a ViewGroup, or this cast throws ClassCastException.
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit; hasPendingBindings then
                // reports true until executeBindings sets 0.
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
        // There are no bound expressions, so clearing the flags is all the pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
