/*
 * Maps the bridge-auth layout's views into ActivityBridgeAuthBinding with the same slot table as
 * ActivityBridgeAuthBindingArImpl: the static SparseIntArray numbers each id, mapBindings fills an
 * array of matching size from the root, and the private constructor casts each slot to the type
 * the base constructor expects. No variables are bound, so setVariable, onFieldChange and
 * executeBindings do no view work; the long mDirtyFlags, guarded by synchronized(this), is the
 * only state that changes after construction.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravia.dalvivio.R;

public class ActivityBridgeAuthBindingImpl extends ActivityBridgeAuthBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.appLogo, 2);
        sViewsWithIds.put(R.id.getStartedTitle, 3);
        sViewsWithIds.put(R.id.createAccountString, 4);
        sViewsWithIds.put(R.id.login, 5);
        sViewsWithIds.put(R.id.register, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.orWord, 8);
        sViewsWithIds.put(R.id.facebookConstrain, 9);
        sViewsWithIds.put(R.id.faceImg, 10);
        sViewsWithIds.put(R.id.facebookString, 11);
        sViewsWithIds.put(R.id.facebookLoginButton, 12);
        sViewsWithIds.put(R.id.googleConstrain, 13);
        sViewsWithIds.put(R.id.googleImg, 14);
        sViewsWithIds.put(R.id.googleString, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBridgeAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 entries: slot 0 for the root and slots 1 through 15 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBridgeAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.facebook.login.widget.LoginButton) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; any non-zero value makes
                // hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the bindings to run later rather than running them on this
        // thread now.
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
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the constructor passed 0 as
        // the local field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to evaluate, so no view changes here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
