/*
 * Binds the activity_login_new_phone layout, finding its twelve id-bearing views plus the root in
 * one pass and handing them to the abstract binding. The view ids map to fixed array slots in a
 * static table, and the constructor casts each slot to the type its superclass parameter needs.
 * State is one dirty-flag word guarded by the binding's monitor. invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without updating any view. A view
 * model set here is only kept for getViewModel.
 */
package com.talravia.dalvivio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

public class ActivityLoginNewPhoneBindingImpl extends ActivityLoginNewPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Resource id to slot index, from 1 to 12. Index 0 belongs to the root, giving the 13
        // slots requested from mapBindings. A wrong index here or in the casts below would bind
        // the wrong view or fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.appLogo, 3);
        sViewsWithIds.put(R.id.getStartedTitle, 4);
        sViewsWithIds.put(R.id.createAccountString, 5);
        sViewsWithIds.put(R.id.phone_constrain, 6);
        sViewsWithIds.put(R.id.countryCodePicker, 7);
        sViewsWithIds.put(R.id.codeLine, 8);
        sViewsWithIds.put(R.id.phone, 9);
        sViewsWithIds.put(R.id.login, 10);
        sViewsWithIds.put(R.id.alreadyHaveAccount, 11);
        sViewsWithIds.put(R.id.moreOptions, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginNewPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all mapped views in one tree walk, then delegates to the private constructor with
        // the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginNewPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (com.hbb20.CountryCodePicker) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (TextView) bindings[12]
            , (EditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (TextView) bindings[2]
            );
        // The root ConstraintLayout sits in slot 0. It gets a null tag, while setRootTag attaches
        // this binding to the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run at this point, so this overwrites the all-ones
        // start value with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules the pass rather than running executeBindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero flags, for example 0x2 right after construction, until
            // executeBindings sets them back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewModel
        if (2 == variableId) {
            setViewModel((com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp) variable);
        }
        else {
            variableSet = false;
        }
            // False for every id except 2, so callers can tell the variable is not part of this
            // layout.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp ViewModel) {
        // Keeps the reference only. No flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since 0 local fields were declared, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags under the lock; there are no expressions whose values would be
            // written to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
