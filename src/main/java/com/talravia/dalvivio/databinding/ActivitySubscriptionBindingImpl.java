/*
 * Binds the subscription screen. Nine slots are found once through mapBindings, eight are handed
 * to ActivitySubscriptionBinding, and the root ConstraintLayout is kept here. The class has no
 * observed fields and no expressions: invalidateAll sets one dirty bit, and executeBindings does
 * nothing but clear it. setViewModel and setVariable accept the login view model, which is stored
 * and not read within this class.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySubscriptionBindingImpl extends ActivitySubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Any nonzero value means bindings are pending; invalidateAll narrows it to 0x2 within the
     * constructor.
     */
    private long mDirtyFlags = -1;

    /**
     * Root view from slot 0; only its tag is cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Id-to-slot table shared by all instances, filled once when the class loads.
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

    public ActivitySubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = the root in slot 0 plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2], (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[3], (com.google.android.material.button.MaterialButton) bindings[7]
                , (android.widget.ImageView) bindings[8], (android.widget.LinearLayout) bindings[1]
                , (android.view.View) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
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
        // Only id 2 is handled; returning false for any other id tells the caller the variable
        // does not belong to this layout.
        if (2 == variableId) {
            setViewModel((com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the same lock that hasPendingBindings reads them with.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
