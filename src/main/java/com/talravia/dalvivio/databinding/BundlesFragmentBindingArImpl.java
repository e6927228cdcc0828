/*
 * Fills the fifteen id-bearing views of bundles_fragment, plus its root LinearLayout, into the
 * base fields and keeps the BundlesViewModel it is handed. mapBindings walks the root into 16
 * slots. The private constructor casts each slot in the base constructor's order, clears the
 * root's tag, attaches itself to the root and queues a rebind. Because executeBindings only clears
 * the dirty flags, setting a model never updates a view from here.
 */
package com.talravia.dalvivio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.more.bundles.BundlesViewModel;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for bundles_fragment: it holds the views the screen uses; no expression drives any view.
 */
public class BundlesFragmentBindingArImpl extends BundlesFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets the slot number used in the casts below; slot 0 is taken by the root, so
        // numbering runs from 1 to 15.
        sViewsWithIds.put(R.id.allPackagesInclude, 1);
        sViewsWithIds.put(R.id.backLayout, 2);
        sViewsWithIds.put(R.id.bundleBottomLayout, 3);
        sViewsWithIds.put(R.id.bundlesContainer, 4);
        sViewsWithIds.put(R.id.bundlesRecyclerView, 5);
        sViewsWithIds.put(R.id.bundlesRecyclerViewForTunisia, 6);
        sViewsWithIds.put(R.id.desclaimerTV, 7);
        sViewsWithIds.put(R.id.haveApromoWord, 8);
        sViewsWithIds.put(R.id.operator, 9);
        sViewsWithIds.put(R.id.operatorLayout, 10);
        sViewsWithIds.put(R.id.operatorSpinnerView, 11);
        sViewsWithIds.put(R.id.redeemOffer, 12);
        sViewsWithIds.put(R.id.seeMoreTV, 13);
        sViewsWithIds.put(R.id.subscribeBtn, 14);
        sViewsWithIds.put(R.id.terms, 15);
    }

    public BundlesFragmentBindingArImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BundlesFragmentBindingArImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, is passed as linearContainer, which is why linearContainer's tag is
        // cleared below and there is no separate root field.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (ChangeHandlerFrameLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (MaterialButton) bindings[12]
            , (TextView) bindings[13]
            , (Button) bindings[14]
            , (TextView) bindings[15]
            );
        // Removes the layout tag that mapBindings matched on; setRootTag then stores this binding
        // on the root so a later lookup finds it.
        this.linearContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag set here, and executeBindings ignores which bits are
                // set, so this just schedules one empty pass.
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
        // Id 2 is the only variable this binding accepts, and a non-null value of another type
        // fails the cast. Other ids return false, so the caller learns the variable was not
        // applied.
        if (2 == variableId) {
            setViewModel((BundlesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BundlesViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
