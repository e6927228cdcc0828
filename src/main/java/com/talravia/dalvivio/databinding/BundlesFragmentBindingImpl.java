/*
 * Holds the views of the bundles screen for a binding that has no binding expressions. The static
 * table tells mapBindings which array slot each view with an id goes into, and the private
 * constructor hands those slots to the base class. The view model is only stored. A rebind is
 * requested once at construction, but executeBindings only clears the pending flag, so nothing
 * here ever updates a view.
 */
package com.talravia.dalvivio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.more.bundles.BundlesViewModel;
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.google.android.material.button.MaterialButton;

public class BundlesFragmentBindingImpl extends BundlesFragmentBinding  {

    /**
     * Null means no include descriptions are used, so every view is found through sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its index in the array that mapBindings returns. The
        // casts in the private constructor read those same indices, so an entry and its cast must
        // change together. Index 0 has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backLayout, 1);
        sViewsWithIds.put(R.id.operatorLayout, 2);
        sViewsWithIds.put(R.id.operator, 3);
        sViewsWithIds.put(R.id.operatorSpinnerView, 4);
        sViewsWithIds.put(R.id.bundleBottomLayout, 5);
        sViewsWithIds.put(R.id.allPackagesInclude, 6);
        sViewsWithIds.put(R.id.bundlesRecyclerView, 7);
        sViewsWithIds.put(R.id.bundlesRecyclerViewForTunisia, 8);
        sViewsWithIds.put(R.id.subscribeBtn, 9);
        sViewsWithIds.put(R.id.terms, 10);
        sViewsWithIds.put(R.id.haveApromoWord, 11);
        sViewsWithIds.put(R.id.redeemOffer, 12);
        sViewsWithIds.put(R.id.desclaimerTV, 13);
        sViewsWithIds.put(R.id.seeMoreTV, 14);
        sViewsWithIds.put(R.id.bundlesContainer, 15);
    }

    public BundlesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, giving one slot for each index from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BundlesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observable fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (ChangeHandlerFrameLayout) bindings[15]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (MaterialButton) bindings[12]
            , (TextView) bindings[14]
            , (Button) bindings[9]
            , (TextView) bindings[10]
            );
        // Clears the tag on linearContainer, then setRootTag links this binding to the root view
        // so it can be looked up from that view.
        this.linearContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets, so hasPendingBindings stays true from
                // here until executeBindings sets the flags back to zero.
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
        // Id 2 is the only variable accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((BundlesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BundlesViewModel ViewModel) {
        // No dirty bit or rebind request follows, because executeBindings reads nothing from the
        // view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
