/*
 * Builds the credit-card form binding for this class's layout variant. A static table maps 25 view
 * IDs to slots 1 to 25, mapBindings collects the views into a 26-slot array, and the constructor
 * casts each slot and passes it to ActivityCreditCardFormBinding in field order. Pending state is
 * a single long. invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without touching any view.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravia.dalvivio.R;

public class ActivityCreditCardFormBindingArImpl extends ActivityCreditCardFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so 25 ID entries give the 26-slot array passed to
        // mapBindings.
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

    public ActivityCreditCardFormBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 26 must cover the highest slot, 25. No included layouts are registered,
        // so sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCreditCardFormBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass's alphabetical parameter list. For example, bindings[13]
        // (add_remove_promo) comes first, and bindings[0], the root LinearLayout, lands in
        // signupLayout.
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
        // signupLayout is slot 0, the root, so this clears the root's tag before setRootTag marks
        // it with this binding.
        this.signupLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a bind is pending. 0x2 is the only value written here.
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
        // Only variable id 2 is recognised, and the value is cast to ChangePasswordViewModel. A
        // mismatched non-null object throws ClassCastException, and other ids return false.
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
        // Assigns the field only. It does not request a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero local fields, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Executing a bind only resets the flags to zero, because no view values are computed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
