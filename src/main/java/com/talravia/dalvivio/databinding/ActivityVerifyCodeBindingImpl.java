/*
 * Binds activity_verify_code so the PIN EditText and the view model's code LiveData mirror each
 * other. Setting the view model marks bit 0x2 and requests a rebind. executeBindings then reads
 * the LiveData, registers it as observed field 0 and writes its value into pinCodeE, so later
 * LiveData changes arrive through onFieldChange and start another pass. In the other direction,
 * the text watcher installed on the first pass calls the inverse listener, which copies the typed
 * text back into the LiveData.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

/**
 * Binding for the activity_verify_code layout (layout): each view with an id in its slot; the PIN
 * field is two-way bound to the view model's view_codeLiveData, which verifyPhone sends.
 */
public class ActivityVerifyCodeBindingImpl extends ActivityVerifyCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.createAccountString, 2);
        sViewsWithIds.put(R.id.getStartedTitle, 3);
        sViewsWithIds.put(R.id.pinCodeE, 4);
        sViewsWithIds.put(R.id.resendCode, 5);
        sViewsWithIds.put(R.id.resendString, 6);
        sViewsWithIds.put(R.id.verify, 7);
    }
    // views
    private final android.view.ViewGroup mboundView0;
    // listeners
    private androidx.databinding.InverseBindingListener pinCodeEandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires from the text watcher on every edit; with no view model or no LiveData, the typed
        // text is not stored. Storing it makes the LiveData notify, which leads back to setText
        // with equal text, and TextViewBindingAdapter.setText skips unchanged text, so the round
        // trip stops there.
        @Override
        public void onChange() {
            // Inverse of viewModel.getView_codeLiveData().getValue()
            String pinCodeEVar = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinCodeE);
            com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp viewModel = mViewModel;
            if (viewModel != null && viewModel.getView_codeLiveData() != null) {
                viewModel.getView_codeLiveData().setValue(pinCodeEVar);
            }
        }
    };

    public ActivityVerifyCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: viewModel.view_codeLiveData, registration id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone covers both branches of the next pass: 0x4 & 0x7 is nonzero, so the
                // text is set, and 0x4 is also the bit that installs the watcher.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x2 makes the next executeBindings re-read the LiveData. notifyPropertyChanged tells
        // callbacks registered on this binding, and requestRebind schedules the pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the registration made by updateLiveDataRegistration(0, ...), and
        // fieldId 0 is the change a LiveData reports. Returning true makes the base class schedule
        // a rebind, which then sees bit 0x1.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during the pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViewCodeLiveData = null;
        java.lang.String viewModelViewCodeLiveDataGetValue = null;
        com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getView_codeLiveData()
                viewModelViewCodeLiveData = viewModel.getView_codeLiveData();
            }
            // Called even when the LiveData is null, so a replaced or removed model's old LiveData
            // stops being observed and the new one, if any, is observed.
            updateLiveDataRegistration(0, viewModelViewCodeLiveData);
            if (viewModelViewCodeLiveData != null) {
                viewModelViewCodeLiveDataGetValue = viewModelViewCodeLiveData.getValue();
            }
            // Example: after setViewModel the flags are 0x2. 0x2 & 0x7 is nonzero, so the current
            // value is written here, or null when there is no model; 0x2 & 0x4 is zero, so the
            // watcher is left as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinCodeE, viewModelViewCodeLiveDataGetValue);
        }
        // The text watcher is installed once, on the first pass and after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinCodeE, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinCodeEandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.view_codeLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
