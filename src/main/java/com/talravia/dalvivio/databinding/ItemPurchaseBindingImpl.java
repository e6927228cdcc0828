/*
 * Binds item_purchase by mapping four view ids to slots 1 to 4 and filling a five-slot array with
 * mapBindings. The slots go to the ItemPurchaseBinding constructor in order as a TextView, a
 * FloatingActionButton, a ConstraintLayout and a TextView, and the root is kept as a LinearLayout.
 * The root is tagged with this binding and a first pass is requested. executeBindings then only
 * clears the dirty flag, and setVariable rejects every id.
 */
package com.talravia.dalvivio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.talravia.dalvivio.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_purchase: it holds the views the screen uses; no expression drives any view.
 */
public class ItemPurchaseBindingImpl extends ItemPurchaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the array index the constructor casts; descriptionTV 1, forwardFab 2,
        // itemContainer 3, titleTV 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.descriptionTV, 1);
        sViewsWithIds.put(R.id.forwardFab, 2);
        sViewsWithIds.put(R.id.itemContainer, 3);
        sViewsWithIds.put(R.id.titleTV, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four listed views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's view types; for example, forwardFab must be a
        // FloatingActionButton or slot 2 throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (FloatingActionButton) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            );
        // The layout's root must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later lookup on that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks a pending pass; requestRebind asks the library to schedule
                // executeBindings.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Setting 0 ends the pass, after which hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
