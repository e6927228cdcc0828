/*
 * Connects the register screen's email and password fields to two MutableLiveData<String> values
 * on a RegisterNewViewModelImp, in both directions. A 4-bit mask in mDirtyFlags records what
 * changed. setViewModel sets 0x4, invalidateAll sets 0x8, and the LiveData observers registered in
 * executeBindings set 0x1 for password or 0x2 for email through onFieldChange. executeBindings
 * takes and clears the mask under the lock, re-reads only the LiveData whose bits are set, writes
 * their values into the fields, and attaches text watchers on a full invalidation. Those watchers
 * call the two InverseBindingListener fields, which write typed text back into the LiveData, and
 * that sets the matching bit again.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

public class ActivityRegisterNewBindingArImpl extends ActivityRegisterNewBinding {

    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Listed ids take indexes 3 to 19. Email and password take indexes 1 and 2 without an id
     * entry, and index 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.appLogo, 4);
        sViewsWithIds.put(R.id.getStartedTitle, 5);
        sViewsWithIds.put(R.id.createAccountString, 6);
        sViewsWithIds.put(R.id.policesString, 7);
        sViewsWithIds.put(R.id.register, 8);
        sViewsWithIds.put(R.id.forgetPassword, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.orWord, 11);
        sViewsWithIds.put(R.id.facebookConstrain, 12);
        sViewsWithIds.put(R.id.faceImg, 13);
        sViewsWithIds.put(R.id.facebookString, 14);
        sViewsWithIds.put(R.id.facebookLoginButton, 15);
        sViewsWithIds.put(R.id.googleConstrain, 16);
        sViewsWithIds.put(R.id.googleImg, 17);
        sViewsWithIds.put(R.id.googleString, 18);
        sViewsWithIds.put(R.id.goLogin, 19);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityRegisterNewBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0, the two bound fields at 1 and 2, and the seventeen listed ids
        // at 3 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterNewBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed slots, 0 for the password LiveData and 1 for the email
        // LiveData. These are the same numbers that onFieldChange and updateLiveDataRegistration
        // use.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.facebook.login.widget.LoginButton) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            );
        // The three views that carry bound values (email, the root and password) have their layout
        // tags cleared once the array is built.
        this.email.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        setRootTag(root);
        // The first pass therefore runs with bit 0x8, which reaches every branch of
        // executeBindings.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards any pending bits. Nothing is skipped, because 0x8 alone
                // passes both the 0xd and 0xe masks.
                mDirtyFlags = 0x8L;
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
        // variable id 2 is the viewModel variable
        if (2 == variableId) {
            setViewModel((com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp) variable);
        }
        else {
            // Any other id leaves variableSet false, telling the caller this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp ViewModel) {
        // Bit 0x4 makes the next pass re-read both LiveData from this model and move the observers
        // onto them. A null model reaches the fields as null text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners of variable 2 are told first, and then a pass is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for password and 1 for
        // email; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewPasswordLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelViewEmailLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewPasswordLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViewPasswordLiveData, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true lets the base class schedule a rebind,
        // in which only the password branch sees its bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewEmailLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViewEmailLiveData, int fieldId) {
        // Same rule for email, setting 0x2. For example, typing in the email field ends here and
        // leads to a pass with mask 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh
            // bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both branches work from one model reference.
        com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp viewModel = mViewModel;
        java.lang.String viewModelViewPasswordLiveDataGetValue = null;
        java.lang.String viewModelViewEmailLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViewPasswordLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViewEmailLiveData = null;

        // 0xf matches any bit; each branch below then tests its own mask.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8, so password is re-read when its LiveData changed, the model
            // was replaced, or everything was invalidated. For example, after setViewModel alone
            // the mask is 0x4, which passes both this test and the email test.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.view_passwordLiveData
                    viewModelViewPasswordLiveData = viewModel.getView_passwordLiveData();
                }
                // Moves slot 0's observer to the current LiveData. When the model or its LiveData
                // is absent, null is passed and the slot is left unobserved.
                updateLiveDataRegistration(0, viewModelViewPasswordLiveData);

                if (viewModelViewPasswordLiveData != null) {
                    // read viewModel.view_passwordLiveData.getValue()
                    viewModelViewPasswordLiveDataGetValue = viewModelViewPasswordLiveData.getValue();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8. For example, typing in email sets only 0x2, which passes
            // here but fails 0xd, so the password LiveData is neither re-read nor re-registered.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.view_emailLiveData
                    viewModelViewEmailLiveData = viewModel.getView_emailLiveData();
                }
                updateLiveDataRegistration(1, viewModelViewEmailLiveData);

                if (viewModelViewEmailLiveData != null) {
                    // read viewModel.view_emailLiveData.getValue()
                    viewModelViewEmailLiveDataGetValue = viewModelViewEmailLiveData.getValue();
                }
            }
        }
        // Uses the same mask as the read above, so the field is written only when its value was
        // recomputed; otherwise the local would still be null and would wipe the text.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelViewEmailLiveDataGetValue);
        }
        // Watchers are attached only on the full-invalidation bit, so a model swap (0x4) does not
        // attach them again.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
        }
        // Password counterpart of the email write, gated by 0xd so the local is fresh.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelViewPasswordLiveDataGetValue);
        }
    }
    // writes the email field's text back into viewModel.view_emailLiveData
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the email text changes. The current text is copied into the LiveData only
            // if both the model and its LiveData exist, so edits made before a model is set are
            // not stored.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // viewModel.view_emailLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViewEmailLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.view_emailLiveData != null
            boolean viewModelViewEmailLiveDataJavaLangObjectNull = false;
            // viewModel
            com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelViewEmailLiveData = viewModel.getView_emailLiveData();

                viewModelViewEmailLiveDataJavaLangObjectNull = (viewModelViewEmailLiveData) != (null);
                if (viewModelViewEmailLiveDataJavaLangObjectNull) {

                    // setValue notifies the observer in slot 1, which sets 0x2 and leads back to
                    // executeBindings writing the same string into the field, where setText finds
                    // the text unchanged.
                    viewModelViewEmailLiveData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // writes the password field's text back into viewModel.view_passwordLiveData
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Password counterpart: the text goes to the password LiveData under the same two null
            // checks.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.view_passwordLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViewPasswordLiveData1 = null;
            // viewModel
            com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp viewModel = mViewModel;
            // viewModel.view_passwordLiveData != null
            boolean viewModelViewPasswordLiveDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelViewPasswordLiveData1 = viewModel.getView_passwordLiveData();

                viewModelViewPasswordLiveDataJavaLangObjectNull = (viewModelViewPasswordLiveData1) != (null);
                if (viewModelViewPasswordLiveDataJavaLangObjectNull) {

                    // MutableLiveData.setValue must run on the main thread, and the EditText
                    // delivers text-change callbacks on that thread. The observer in slot 0 then
                    // sets 0x1.
                    viewModelViewPasswordLiveData1.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.view_passwordLiveData
        flag 1 (0x2L): viewModel.view_emailLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
