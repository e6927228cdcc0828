/*
 * Fills the twenty view fields of ActivityConfirmPaymentNewBinding from the layout, stores its
 * view model and tracks pending rebinds with one dirty-flag word. mapBindings fills a 21-slot
 * array using the id table. The constructor passes slots 1 to 20 to the superclass in parameter
 * order and keeps slot 0 as the root ConstraintLayout. mDirtyFlags is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings, always under the instance lock.
 * setVariable routes variable id 2 to setViewModel.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

public class ActivityConfirmPaymentNewBindingArImpl extends ActivityConfirmPaymentNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Keys mix numeric ids and R.id constants, and both are plain lookup keys. The values give
        // slots 1 to 20 in the bindings array.
        sViewsWithIds.put(2131361999, 1);
        sViewsWithIds.put(R.id.subscriptionTitle, 2);
        sViewsWithIds.put(R.id.phoneTitle, 3);
        sViewsWithIds.put(2131362798, 4);
        sViewsWithIds.put(2131362200, 5);
        sViewsWithIds.put(R.id.codeLine, 6);
        sViewsWithIds.put(2131362797, 7);
        sViewsWithIds.put(R.id.promoTitle, 8);
        sViewsWithIds.put(R.id.applyPromo, 9);
        sViewsWithIds.put(R.id.promoEditText, 10);
        sViewsWithIds.put(R.id.promoHint, 11);
        sViewsWithIds.put(2131362055, 12);
        sViewsWithIds.put(2131362046, 13);
        sViewsWithIds.put(2131362044, 14);
        sViewsWithIds.put(2131362049, 15);
        sViewsWithIds.put(2131362048, 16);
        sViewsWithIds.put(R.id.barrier, 17);
        sViewsWithIds.put(2131362523, 18);
        sViewsWithIds.put(2131362053, 19);
        sViewsWithIds.put(2131363038, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityConfirmPaymentNewBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 covers slots 1 to 20 plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmPaymentNewBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, applyPromo
        // receives slot 9, back slot 1, barrier slot 17 and subscribeBtn slot 20. A cast fails if
        // a view with one of these ids has a different type.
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
        // Clears the root's layout tag; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value, here 0x2, keeps hasPendingBindings true until
                // executeBindings resets the flag.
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
        // Only id 2 is accepted, and its value is cast to LoginNewViewModelImp. Other ids return
        // false and store nothing.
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
        // Only stores the reference in the superclass field; this method sets no dirty bit and
        // requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock shared with invalidateAll keeps the flag consistent across
            // threads.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
