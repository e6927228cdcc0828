/*
 * Concrete binding for fragment_time_date that finds its views once at construction and has no
 * variables or expressions to bind. The public constructor lets mapBindings walk the root view
 * into a six-slot array, and the private constructor casts those slots into the superclass fields.
 * The dirty-flag field records whether a rebind is pending: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.talravia.dalvivio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

public class FragmentTimeDateBindingImpl extends FragmentTimeDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings only resolves views by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot where mapBindings stores that view. Slot 0 is reserved for the
        // root, so five ids need an array of 6.
        sViewsWithIds.put(R.id.tv_date_header, 1);
        sViewsWithIds.put(R.id.cv_date, 2);
        sViewsWithIds.put(R.id.tv_time_header, 3);
        sViewsWithIds.put(R.id.cv_time, 4);
        sViewsWithIds.put(R.id.containedButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTimeDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTimeDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then tags it with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending, so the flags stay non-zero until the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag set here. Calling this in the constructor replaces the
                // field's all-ones start value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and a field change never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
