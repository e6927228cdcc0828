/*
 * Implements TermsScreenBinding by finding the root LinearLayout and the three views with ids in
 * one mapBindings pass and handing them to the base constructor in slot order. Beyond mDirtyFlags,
 * which the binding's lock guards, the class keeps no state of its own. The constructor leaves the
 * flag at 1 and requests a rebind, and executeBindings only resets it to 0. Its id table is
 * identical to TermsScreenBindingArImpl's.
 */
package com.talravia.dalvivio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.talravia.dalvivio.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for terms_screen: it holds the views the screen uses; no expression drives any view.
 */
public class TermsScreenBindingImpl extends TermsScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // An id's slot is its index in the bindings array, and slots 1 to 3 must match the casts
        // in the private constructor.
        sViewsWithIds.put(R.id.backLayout, 1);
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.termsTextView, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TermsScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds four entries: the root at index 0 and the three ids after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TermsScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ContentLoadingProgressBar) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag starts with all bits set; this call makes it 1, and the first executeBindings
        // makes it 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is rejected with false.
        return false;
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
