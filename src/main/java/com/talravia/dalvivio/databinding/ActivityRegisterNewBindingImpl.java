/*
 * Ties the registration screen's email and password fields to the view model's two string LiveData
 * values in both directions. Setting the view model, or a change in either LiveData, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, moves the
 * LiveData observers and copies the values into the fields. Text typed into a field flows back
 * through the two inverse listeners, which write into the same LiveData. Views are located once
 * through mapBindings, using the id-to-slot table built in the static block.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp;

public class ActivityRegisterNewBindingImpl extends ActivityRegisterNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views without binding expressions to slots 3 through 19 of the bindings array.
     * Slots 0 to 2 hold the root and the two edit fields cast in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Runs when the email field's text changes: reads the text and stores it in the view model's
     * email LiveData. If the view model or its LiveData is null the text is dropped, so typing
     * before setViewModel changes nothing in the model.
     */
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // text to push into viewModel.getView_emailLiveData()
            String viewModelViewEmailLiveDataGetValue = TextViewBindingAdapter.getTextString(email);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getView_emailLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViewEmailLiveData = null;
            // viewModel
            RegisterNewViewModelImp viewModel = mViewModel;
            // viewModel.getView_emailLiveData() != null
            boolean viewModelViewEmailLiveDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelViewEmailLiveData = viewModel.getView_emailLiveData();

                viewModelViewEmailLiveDataJavaLangObjectNull = (viewModelViewEmailLiveData) != (null);
                if (viewModelViewEmailLiveDataJavaLangObjectNull) {




                    viewModelViewEmailLiveData.setValue(((java.lang.String) (viewModelViewEmailLiveDataGetValue)));
                }
            }
        }
    };
    /**
     * Same path as the email listener, for the password field and the password LiveData; nothing
     * is stored while either is null.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // text to push into viewModel.getView_passwordLiveData()
            String viewModelViewPasswordLiveDataGetValue = TextViewBindingAdapter.getTextString(password);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getView_passwordLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViewPasswordLiveData = null;
            // viewModel.getView_passwordLiveData() != null
            boolean viewModelViewPasswordLiveDataJavaLangObjectNull = false;
            // viewModel
            RegisterNewViewModelImp viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelViewPasswordLiveData = viewModel.getView_passwordLiveData();

                viewModelViewPasswordLiveDataJavaLangObjectNull = (viewModelViewPasswordLiveData) != (null);
                if (viewModelViewPasswordLiveDataJavaLangObjectNull) {




                    viewModelViewPasswordLiveData.setValue(((java.lang.String) (viewModelViewPasswordLiveDataGetValue)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 password LiveData changed, 0x2 email LiveData changed, 0x4 view model replaced,
     * 0x8 full rebind. Starts with all bits set; the constructor's invalidateAll then narrows it
     * to 0x8. Read and written only under this instance's lock.
     */
    private long mDirtyFlags = -1;


    /**
     * Root scroll view from slot 0, used only to clear its tag.
     */
    private final androidx.core.widget.NestedScrollView mboundView0;


    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.appLogo, 4);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.getStartedTitle, 5);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.createAccountString, 6);
        sViewsWithIds.put(R.id.policesString, 7);
        sViewsWithIds.put(R.id.register, 8);
        sViewsWithIds.put(R.id.forgetPassword, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.orWord, 11);
        sViewsWithIds.put(R.id.facebookConstrain, 12);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.faceImg, 13);
        sViewsWithIds.put(R.id.facebookString, 14);
        sViewsWithIds.put(R.id.facebookLoginButton, 15);
        sViewsWithIds.put(R.id.googleConstrain, 16);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.googleImg, 17);
        sViewsWithIds.put(R.id.googleString, 18);
        sViewsWithIds.put(R.id.goLogin, 19);
    }

    public ActivityRegisterNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the root, the two edit fields and the 17 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for the password LiveData and slot 1
        // for the email LiveData, matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[6]
                , (android.widget.EditText) bindings[1], (android.widget.ImageView) bindings[13], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (com.facebook.login.widget.LoginButton) bindings[15], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[19], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.ImageView) bindings[17], (android.widget.TextView) bindings[18], (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[11], (android.widget.EditText) bindings[2], (android.widget.TextView) bindings[7]
                , (android.widget.Button) bindings[8]
        );
        // Clears the tags mapBindings used to find these views.
        this.email.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings installs the text watchers and
        // copies any existing values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone is enough: each mask in executeBindings
            // includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the variable id for viewModel. Any other id is rejected by returning false, so the
        // caller knows the variable was not set.
        if (2 == variableId) {
            setViewModel((com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 makes executeBindings re-read both LiveData getters from the new view model and
            // move the observers over. The text watchers under 0x8 are left alone.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding's own property 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for password, 1 for
        // email. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelViewPasswordLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelViewEmailLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelViewPasswordLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViewPasswordLiveData, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true lets the base class schedule a rebind;
        // false leaves the binding untouched.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelViewEmailLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViewEmailLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock, so a change arriving while binding runs
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelViewPasswordLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViewPasswordLiveData = null;
        java.lang.String viewModelViewEmailLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViewEmailLiveData = null;
        com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp viewModel = mViewModel;

        // 0xf covers every bit; with no bit set nothing below is read.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd = 0x1|0x4|0x8, so the password value is re-read when its LiveData fired, the
                // view model changed, or on a full rebind. Example: flags 0x2 (email only) give
                // 0x2 & 0xd = 0, so the password work is skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getView_passwordLiveData()
                            viewModelViewPasswordLiveData = viewModel.getView_passwordLiveData();
                        }
                        // Registers slot 0 on the current LiveData, or drops the observer when it
                        // is null, so a replaced view model stops feeding this field.
                        updateLiveDataRegistration(0, viewModelViewPasswordLiveData);


                    // With no view model or no LiveData the value stays null, and the field is
                    // then given null text.
                    if (viewModelViewPasswordLiveData != null) {
                        // read viewModel.getView_passwordLiveData().getValue()
                        viewModelViewPasswordLiveDataGetValue = viewModelViewPasswordLiveData.getValue();
                    }
                }
                // 0xe = 0x2|0x4|0x8, the email counterpart of the mask above. Example: after
                // setViewModel the flags are 0x4, which hits both 0xd and 0xe, so both values are
                // refreshed.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getView_emailLiveData()
                            viewModelViewEmailLiveData = viewModel.getView_emailLiveData();
                        }
                        updateLiveDataRegistration(1, viewModelViewEmailLiveData);


                    if (viewModelViewEmailLiveData != null) {
                        // read viewModel.getView_emailLiveData().getValue()
                        viewModelViewEmailLiveDataGetValue = viewModelViewEmailLiveData.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelViewEmailLiveDataGetValue);
        }
        // Text watchers are attached only on a full rebind (0x8), which invalidateAll sets during
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordandroidTextAttrChanged);
        }
        // Uses the same 0xd mask as the read above, so the field gets exactly the value read
        // there.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelViewPasswordLiveDataGetValue);
        }
    }

}
