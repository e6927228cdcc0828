/*
 * Shows the loading bar of the change-password layout while the view model's isLoading
 * ObservableBoolean is true and hides it while false. The mapped views go to the base class, and
 * only loading and signupLayout are touched again here. setViewModel and a change of isLoading
 * record dirty bits and request a rebind. executeBindings consumes those bits, re-observes the
 * flag on the current view model, and sets the visibility. The bit meanings are listed in the
 * mapping at the end of the class.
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

public class ChangePasswordFragmentBindingImpl extends ChangePasswordFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 0 and 1 are not listed. The constructor's casts take index 0 as signupLayout and
        // index 1 as loading, and those are the views whose tags are cleared below.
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

    public ChangePasswordFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, so the indices used by the casts run from 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ChangePasswordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the registration slot that holds isLoading.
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
        // Requests the initial pass. If the view model is still null when it runs, the bar is set
        // to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all bit replaces the all-ones start value, so a single pass
                // clears every pending bit.
                mDirtyFlags = 0x4L;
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
        // Only variable id 2 is handled; any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Recording the view model bit before requestRebind makes the next pass read isLoading
            // from the new object.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 2 as setVariable to tell listeners that the bindable viewModel property
        // changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only registration slot 0 exists, and it always holds the isLoading
                // ObservableBoolean.
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            // Id 0 is the id an ObservableBoolean reports for any change of its value; other ids
            // are ignored and return false.
            case 0: {
                synchronized(this) {
                        // Setting the isLoading bit and returning true makes the library schedule
                        // executeBindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and reset under the lock so that a change made while views are
            // being updated sets new bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingGet = false;
        ObservableBoolean viewModelIsLoading = null;
        ChangePasswordViewModel viewModel = mViewModel;

        // Any of the three low bits means the visibility has to be worked out again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.getIsLoading();
            }
            // Re-pointing slot 0 keeps the observer on whichever isLoading object the current view
            // model returns; a new view model therefore gets observed without any extra steps.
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
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: isLoading true gives 0 (View.VISIBLE); false, or a missing view model or
            // flag, gives 8 (View.GONE).
            this.loading.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
