/*
 * Concrete binding for offer_dialog. mapBindings fills four slots from the inflated root: slots 1
 * to 3 go to the base fields, and slot 0 is kept as the root view. One dirty-flag word is the only
 * state. The constructor's invalidateAll raises it, and executeBindings resets it without writing
 * to any view.
 */
package com.talravia.dalvivio.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout offer_dialog: its views by id; there are no variables, so binding writes nothing to the views.
 */
public class OfferDialogBindingImpl extends OfferDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots 1 to 3; slot 0 is the root, so the size passed below is 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talravia.dalvivio.R.id.getOffer, 1);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.offerImg, 2);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.skipText, 3);
    }

    public OfferDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OfferDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Casts and their order must match the base constructor's parameters, or construction
        // fails. 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Assigning the final field here is legal even though it is declared below; only the
        // constructor may set it.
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
                // Nonzero means pending; hasPendingBindings returns true until executeBindings
                // clears it.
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
        // No variable id exists for this layout, so every call returns false.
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
    /**
     * Set to all bits before the constructor body runs, whatever its place in the file. The
     * constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
