/*
 * Holds the promo screen's views in typed fields and binds no data to them. A static table gives
 * each view id a slot in the array that mapBindings fills from the inflated hierarchy. The
 * constructor casts those slots to their widget types and passes them to the superclass. A single
 * dirty flag records whether a bind pass is pending: invalidateAll sets it and requests a rebind,
 * and executeBindings only clears it, because no view here takes a bound value.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

public class ActivityPromoBindingImpl extends ActivityPromoBinding {

    /**
     * The layout includes no other bound layouts, so there is no include table to pass to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id maps to its index in the bindings array; index 0 is not listed because it holds
     * the root, which is read back as mboundView0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.subscriptionTitle, 2);
        sViewsWithIds.put(R.id.promoCodeLin, 3);
        sViewsWithIds.put(R.id.promoCode, 4);
        sViewsWithIds.put(R.id.applyCode, 5);
        sViewsWithIds.put(R.id.promoSuccessLinear, 6);
        sViewsWithIds.put(R.id.bundleLayout, 7);
        sViewsWithIds.put(R.id.bundleName, 8);
        sViewsWithIds.put(R.id.bundleHint, 9);
        sViewsWithIds.put(R.id.bundlePrice, 10);
        sViewsWithIds.put(R.id.bundlePeriod, 11);
        sViewsWithIds.put(R.id.barrier, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.bundleCheckMark, 14);
        sViewsWithIds.put(R.id.subscribeBtn, 15);
        sViewsWithIds.put(R.id.terms, 16);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: the root at index 0 plus the sixteen ids mapped to indexes 1
        // through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding watches no observable fields, which is why onFieldChange can
        // return false for every call. The views follow in alphabetical order of the superclass
        // field names, each cast from the index the table above gave its id.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared first; setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs, and that pass only resets the
        // flag.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and is tied to no variable, so assigning instead of OR-ing
                // loses nothing.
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
        // Stores nothing for any id and returns true.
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
            // Clearing the flag under the lock is the whole pass; after it, hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
