/*
 * Concrete binding for the bridge-auth screen: a static table gives each view id a slot number,
 * the constructor lets mapBindings fill a 16-slot array from the view tree, and the slots go to
 * the base constructor in its argument order. Since the layout has no variables or expressions,
 * the only state is mDirtyFlags, which the constructor sets through invalidateAll and
 * executeBindings clears; hasPendingBindings reads it under the same lock.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravia.dalvivio.R;

public class ActivityBridgeAuthBindingArImpl extends ActivityBridgeAuthBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root view, so ids start at 1; each number here is the index read
        // back in the private constructor, e.g. appLogo is put at 2 and passed as bindings[2].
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

    public ActivityBridgeAuthBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root in slot 0 plus the 15 id slots from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBridgeAuthBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // mapBindings has already read the root's tag, so it is cleared; setRootTag then records
        // this binding on the root view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have set mDirtyFlags to all ones by now; this narrows it to 0x1 and
        // schedules a rebind.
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
        boolean variableSet = true;
        return variableSet;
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
