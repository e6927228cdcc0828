/*
 * Drives a single view from the change-password view model: the loading bar is shown while the
 * model's isLoading flag is true and hidden otherwise. Setting a view model, or a change in that
 * ObservableBoolean, sets bits in mDirtyFlags and schedules a rebind. executeBindings then takes
 * and clears those bits under the lock, re-registers the observer on the current flag object, and
 * applies the visibility. The other mapped views are only handed to the base class. mDirtyFlags
 * starts with every bit set, and invalidateAll replaces that value with 0x4 during construction.
 */
package com.talravia.dalvivio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.more.changepassword.ChangePasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordFragmentBindingArImpl extends ChangePasswordFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 and 1 have no entries here. The casts below pass slot 0 as signupLayout and slot
        // 1 as loading, which are the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.toolbarLayout, 3);
        sViewsWithIds.put(R.id.backLayout, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.oldPasswordEditText, 6);
        sViewsWithIds.put(R.id.newPasswordEditText, 7);
        sViewsWithIds.put(R.id.confirmButton, 8);
        sViewsWithIds.put(R.id.oldPasswordInputLayout, 9);
        sViewsWithIds.put(R.id.oldPasswordEditText1, 10);
        sViewsWithIds.put(R.id.newPasswordInputLayout, 11);
        sViewsWithIds.put(R.id.newPasswordEditText1, 12);
        sViewsWithIds.put(R.id.confirmPasswordInputLayout, 13);
        sViewsWithIds.put(R.id.confirmPasswordEditText, 14);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public ChangePasswordFragmentBindingArImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots cover indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ChangePasswordFragmentBindingArImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: registration slot 0, which executeBindings points at
        // viewModel.isLoading.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[4]
                , (CardView) bindings[2]
                , (Button) bindings[8]
                , (EditText) bindings[14]
                , (TextInputLayout) bindings[13]
                , (LinearLayout) bindings[5]
                , (ContentLoadingProgressBar) bindings[1]
                , (EditText) bindings[7]
                , (EditText) bindings[12]
                , (TextInputLayout) bindings[11]
                , (EditText) bindings[6]
                , (EditText) bindings[10]
                , (TextInputLayout) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[3]
        );
        this.loading.setTag(null);
        this.signupLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass. With no view model yet, isLoading reads as false, so the bar
        // starts out GONE.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 only ever holds the isLoading ObservableBoolean, so this cast matches
                // what updateRegistration stored there.
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all id that an ObservableBoolean reports when its value is
            // set.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells the library that a rebind is needed.
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 marks the view model itself as changed, so executeBindings reads isLoading again
            // from the new object.
            mDirtyFlags |= 0x2L;
        }
        // Property id 2 is the same id that setVariable accepts, so listeners on this binding see
        // the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because executeBindings treats any of the bits 0x1, 0x2 or 0x4
            // as a reason to recompute.
            mDirtyFlags = 0x4L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means a change that arrives during this pass
            // sets new bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingGet = false;
        ObservableBoolean viewModelIsLoading = null;
        ChangePasswordViewModel viewModel = mViewModel;

        // 0x7 covers isLoading, viewModel and invalidate-all; any one of them forces the value to
        // be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.getIsLoading();
            }
            // Moves the listener in slot 0 onto the current isLoading object, so later set() calls
            // on that object reach onFieldChange.
            updateRegistration(0, viewModelIsLoading);


            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.get()
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsLoadingGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
            viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (0) : (8));
        }
        // Example: isLoading true gives 0, which is View.VISIBLE; false, or a null view model or
        // flag, gives 8, which is View.GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.loading.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }

}
