/*
 * Creates the credit-card form binding from an inflated layout. mapBindings places each view
 * listed in the static ID table into a 26-entry array, with the root at index 0. The constructor
 * hands those views to ActivityCreditCardFormBinding in alphabetical field order and then
 * schedules a first bind. The dirty-flag long is the only mutable state, and executeBindings does
 * nothing but reset it, since no expressions feed the views.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravia.dalvivio.R;

public class ActivityCreditCardFormBindingImpl extends ActivityCreditCardFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs take slots 1 through 25. Index 0 belongs to the root, which makes 26 entries in
        // total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.backLayout, 3);
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.cardNumber, 5);
        sViewsWithIds.put(R.id.cardHolder, 6);
        sViewsWithIds.put(R.id.expirationDateWord, 7);
        sViewsWithIds.put(R.id.expirationDate, 8);
        sViewsWithIds.put(R.id.cvvWord, 9);
        sViewsWithIds.put(R.id.cvv, 10);
        sViewsWithIds.put(R.id.guide, 11);
        sViewsWithIds.put(R.id.promoCodeWord, 12);
        sViewsWithIds.put(R.id.add_remove_promo, 13);
        sViewsWithIds.put(R.id.promoCode, 14);
        sViewsWithIds.put(R.id.congratulations, 15);
        sViewsWithIds.put(R.id.bundleLayout, 16);
        sViewsWithIds.put(R.id.bundleName, 17);
        sViewsWithIds.put(R.id.bundleHint, 18);
        sViewsWithIds.put(R.id.bundlePrice, 19);
        sViewsWithIds.put(R.id.bundlePeriod, 20);
        sViewsWithIds.put(R.id.barrier, 21);
        sViewsWithIds.put(R.id.line, 22);
        sViewsWithIds.put(R.id.bundleCheckMark, 23);
        sViewsWithIds.put(R.id.confirmButton, 24);
        sViewsWithIds.put(R.id.terms, 25);
    }

    public ActivityCreditCardFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings needs a count of at least the largest slot plus one, here 25 + 1 = 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCreditCardFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. For example, bindings[1] must be a CardView and bindings[11] a
        // Guideline.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[22]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // The root is signupLayout, from slot 0. Its tag is cleared before the binding is recorded
        // on it.
        this.signupLayout.setTag(null);
        setRootTag(root);
        // Leaves one bind pending, so the flags are nonzero until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which hasPendingBindings reports as pending until executeBindings
                // resets it.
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
        // Variable id 2 expects a ChangePasswordViewModel. Null is accepted, and any other id
        // yields false.
        if (2 == variableId) {
            setViewModel((com.talravia.dalvivio.view.more.changepassword.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talravia.dalvivio.view.more.changepassword.ChangePasswordViewModel ViewModel) {
        // Only the field changes, and no rebind is queued.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change events never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole bind is this reset, because the layout has no binding expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
