/*
 * Concrete binding for the subscription screen layout, with nine view slots and no expressions.
 * The constructor locates the views through mapBindings with the static id-to-slot table, passes
 * eight of them to the base class and keeps the root. A view model can be set, but nothing reads
 * it, so executeBindings only clears the dirty flags.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySubscriptionBindingArImpl extends ActivitySubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Covers slots 1 to 8 for views found by id; slot 0 is the root ConstraintLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * 0x2 is the only bit used, set by invalidateAll; any nonzero value reports pending bindings.
     */
    private long mDirtyFlags = -1;


    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talravia.dalvivio.R.id.toolbar, 1);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.closeBtn, 2);
        sViewsWithIds.put(2131362544, 3);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.horizontal, 4);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.view, 5);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.container, 6);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.payByPhoneBtn, 7);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.threeMonthsFree, 8);
    }


    public ActivitySubscriptionBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySubscriptionBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so nothing here is registered for change callbacks.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2], (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[3], (com.google.android.material.button.MaterialButton) bindings[7]
                , (android.widget.ImageView) bindings[8], (android.widget.LinearLayout) bindings[1]
                , (android.view.View) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts variable id 2 only, cast to the login view model type; other ids return false.
        if (2 == variableId) {
            setViewModel((com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp ViewModel) {
        // Only stores the value: there is no dirty bit and no rebind, since executeBindings reads
        // nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate. Clearing the flags is what makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
