/*
 * Connects the views of a payment-confirmation layout to the fields of its binding superclass. A
 * static table gives each view ID a slot, mapBindings fills a 21-slot array from the root view,
 * and the private constructor casts each slot to its widget type and passes it up. A dirty-flag
 * long tracks pending work: invalidateAll sets it and requests a rebind, and executeBindings only
 * clears it, because no expression writes to any view. The view-model variable is stored, and no
 * field is observed.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravia.dalvivio.R;

public class ActivityConfirmPaymentNewBindingImpl extends ActivityConfirmPaymentNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 20, and slot 0 is kept for the root view, so mapBindings is asked
        // for 21 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.subscriptionTitle, 2);
        sViewsWithIds.put(R.id.phoneTitle, 3);
        // Entries keyed by raw integers still claim slots 4, 7 and 20. The constructor casts these
        // to ConstraintLayout, EditText and Button, so the views carrying those IDs must be of
        // those types.
        sViewsWithIds.put(2131362798, 4);
        sViewsWithIds.put(R.id.countryCodePicker, 5);
        sViewsWithIds.put(R.id.codeLine, 6);
        sViewsWithIds.put(2131362797, 7);
        sViewsWithIds.put(R.id.promoTitle, 8);
        sViewsWithIds.put(R.id.applyPromo, 9);
        sViewsWithIds.put(R.id.promoEditText, 10);
        sViewsWithIds.put(R.id.promoHint, 11);
        sViewsWithIds.put(R.id.bundleLayout, 12);
        sViewsWithIds.put(R.id.bundleName, 13);
        sViewsWithIds.put(R.id.bundleHint, 14);
        sViewsWithIds.put(R.id.bundlePrice, 15);
        sViewsWithIds.put(R.id.bundlePeriod, 16);
        sViewsWithIds.put(R.id.barrier, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.bundleCheckMark, 19);
        sViewsWithIds.put(2131363038, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityConfirmPaymentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and places each view whose ID is in sViewsWithIds
        // at its slot. sIncludes is null because no included layouts are tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmPaymentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example, slot 9 comes first and slot 1 second. The leading 0 is the number of observed
        // local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[6]
            , (com.hbb20.CountryCodePicker) bindings[5]
            , (android.view.View) bindings[18]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with a pending bind, so executeBindings runs once before the first
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag value this class sets. hasPendingBindings treats any
                // nonzero value as pending.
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
        // Id 2 is the only variable accepted. Any other id returns false, which tells the caller
        // that the variable does not belong to this layout. A non-null value of another type
        // throws ClassCastException.
        if (2 == variableId) {
            setViewModel((com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp ViewModel) {
        // Only stores the reference. No rebind is requested, so this call does not refresh any
        // view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change event never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to evaluate, so a bind only resets the flags to
            // zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
