/*
 * Binds the layout-ar variant of the verification screen. mapBindings finds the twelve views that
 * have ids plus the root, the base constructor receives them, and the root is tagged before a
 * first rebind is scheduled. One dirty-flag word links the lifecycle methods: invalidateAll raises
 * it, hasPendingBindings reports it, and executeBindings clears it without writing to any view.
 * Setting the view model only stores it.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

/**
 * Binding for the mobile_verify_screen layout (layout-ar): each view with an id in its slot;
 * the variables are kept for the screen, no expression of the layout reads them.
 */
public class MobileVerifyScreenBindingArImpl extends MobileVerifyScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings. Slot 0 is the root, so the ids fill slots 1 to 12, and the
     * size 13 passed below must stay one past the highest slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.backLayout, 2);
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.confirmButton, 4);
        sViewsWithIds.put(R.id.counter, 5);
        sViewsWithIds.put(R.id.deleteAccountText, 6);
        sViewsWithIds.put(R.id.getStartedTitle, 7);
        sViewsWithIds.put(R.id.pinCodeEditText, 8);
        sViewsWithIds.put(R.id.resendCodeButton, 9);
        sViewsWithIds.put(R.id.resendPinText, 10);
        sViewsWithIds.put(R.id.textView2, 11);
        sViewsWithIds.put(R.id.toolbarTitle, 12);
    }
    // views
    private final android.view.ViewGroup mboundView0;

    public MobileVerifyScreenBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MobileVerifyScreenBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or a ClassCastException is thrown.
        // The order must follow the base constructor's parameters. The leading 0 declares no
        // observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. The field starts with all bits set, and
                // this narrows it to one bit before the rebind is requested.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted; every other id returns false and changes nothing. A value of the
        // wrong type throws ClassCastException at the cast, while null passes and clears the
        // model.
        if (2 == variableId) {
            setViewModel((com.talravia.dalvivio.view.more.history.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.talravia.dalvivio.view.more.history.HistoryViewModel ViewModel) {
        // Stores the reference only. mDirtyFlags is untouched and no rebind is requested, so this
        // schedules no binding work.
        this.mViewModel = ViewModel;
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
