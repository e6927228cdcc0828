/*
 * Binds the login screen so that the email and password EditTexts mirror the view model's
 * MutableLiveData both ways, and a login click calls the view model's loginNew. mDirtyFlags
 * records pending work in four bits: 0x1 password, 0x2 email, 0x4 view model and 0x8 full pass.
 * setViewModel, onFieldChange and invalidateAll set them, and executeBindings clears them under
 * the object lock before updating views. Typing is written back by the two
 * InverseBindingListeners. The click listener and watchers are attached only on the full pass
 * scheduled by the constructor.
 */
package com.talravia.dalvivio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.talravia.dalvivio.R;

public class ActivityLoginNewBindingImpl extends ActivityLoginNewBinding implements com.talravia.dalvivio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 4 to 21 for views with no bound expression; slots 0 to 3 belong to the root
        // scroll view, email, password and login, so they are absent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.appLogo, 5);
        sViewsWithIds.put(R.id.getStartedTitle, 6);
        sViewsWithIds.put(R.id.createAccountString, 7);
        sViewsWithIds.put(R.id.forgetPassword, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.orWord, 10);
        sViewsWithIds.put(R.id.phoneConstrain, 11);
        sViewsWithIds.put(R.id.phoneImg, 12);
        sViewsWithIds.put(R.id.phoneString, 13);
        sViewsWithIds.put(R.id.facebookConstrain, 14);
        sViewsWithIds.put(R.id.faceImg, 15);
        sViewsWithIds.put(R.id.facebookString, 16);
        sViewsWithIds.put(R.id.facebookLoginButton, 17);
        sViewsWithIds.put(R.id.googleConstrain, 18);
        sViewsWithIds.put(R.id.googleImg, 19);
        sViewsWithIds.put(R.id.googleString, 20);
        sViewsWithIds.put(R.id.register, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Built once and attached to login on a full pass; _internalCallbackOnClick reads mViewModel
     * when clicked, so replacing the model needs no new listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each email text change after executeBindings attaches the watcher, pushing the
        // text into the view model's email LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.getView_emailLiveData().getValue()
            String emailVar = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // viewModel.getView_emailLiveData() != null
            boolean viewModelViewEmailLiveDataJavaLangObjectNull = false;
            // viewModel.getView_emailLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViewEmailLiveData = null;
            // viewModel
            com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Without a view model or its email LiveData the text is simply not stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelViewEmailLiveData = viewModel.getView_emailLiveData();

                viewModelViewEmailLiveDataJavaLangObjectNull = (viewModelViewEmailLiveData) != (null);
                if (viewModelViewEmailLiveDataJavaLangObjectNull) {




                    // setValue applies immediately and requires the main thread, where the text
                    // callback runs. Since slot 1 observes this LiveData, the change returns as
                    // flag 0x2 and sets the same text again.
                    viewModelViewEmailLiveData.setValue(((java.lang.String) (emailVar)));
                }
            }
        }
    };
    /**
     * Mirrors the email listener for password, writing into the LiveData registered in slot 0; a
     * missing view model or LiveData skips the write.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getView_passwordLiveData().getValue()
            String passwordVar = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // viewModel.getView_passwordLiveData() != null
            boolean viewModelViewPasswordLiveDataJavaLangObjectNull = false;
            // viewModel
            com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp viewModel = mViewModel;
            // viewModel.getView_passwordLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViewPasswordLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelViewPasswordLiveData = viewModel.getView_passwordLiveData();

                viewModelViewPasswordLiveDataJavaLangObjectNull = (viewModelViewPasswordLiveData) != (null);
                if (viewModelViewPasswordLiveDataJavaLangObjectNull) {




                    viewModelViewPasswordLiveData.setValue(((java.lang.String) (passwordVar)));
                }
            }
        }
    };

    public ActivityLoginNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 22 slots, indexes 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityLoginNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the parent to reserve two observed slots, 0 for password and 1 for email.
        // Array indexes follow sViewsWithIds plus the fixed slots 1 email, 2 password and 3 login.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.facebook.login.widget.LoginButton) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[9]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            );
        // Tags on the bound views are cleared after mapping, and setRootTag links this binding to
        // root.
        this.email.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.talravia.dalvivio.generated.callback.OnClickListener(this, 1);
        // Flag 0x8 alone makes the first executeBindings run every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing; nothing is lost, because 0x8 is part of both masks
                // 0xd and 0xe. It also discards the all-ones initial value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the view model's variable id also given to notifyPropertyChanged, is
        // accepted; other ids return false.
        if (2 == variableId) {
            setViewModel((com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Both masks 0xd and 0xe contain 0x4, so both LiveData are read again from the new
            // model and slots 0 and 1 re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls: 0 is password, 1 is email;
        // others return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewPasswordLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelViewEmailLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewPasswordLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViewPasswordLiveData, int fieldId) {
        // Flag 0x1 is set only for field id 0; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewEmailLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViewEmailLiveData, int fieldId) {
        // Flag 0x2 under the same rule.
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
        // Copying and zeroing the flags inside the lock lets changes during the view updates queue
        // a new pass instead of vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelViewPasswordLiveDataGetValue = null;
        java.lang.String viewModelViewEmailLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViewPasswordLiveData = null;
        com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViewEmailLiveData = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd joins password 0x1, view model 0x4 and full pass 0x8; an email change
                // alone, 0x2, does not enter here.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getView_passwordLiveData()
                            viewModelViewPasswordLiveData = viewModel.getView_passwordLiveData();
                        }
                        // Runs with a null LiveData too, so slot 0 drops the observation left from
                        // a previous view model.
                        updateLiveDataRegistration(0, viewModelViewPasswordLiveData);


                        if (viewModelViewPasswordLiveData != null) {
                            // read viewModel.getView_passwordLiveData().getValue()
                            viewModelViewPasswordLiveDataGetValue = viewModelViewPasswordLiveData.getValue();
                        }
                }
                // Mask 0xe joins email 0x2, view model and full pass; a new view model, 0x4, runs
                // this and the password block.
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

            // Receives the value read above, or null when no view model or LiveData exists.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelViewEmailLiveDataGetValue);
        }
        // The watchers and the click listener do not depend on the view model, so they are
        // attached only when 0x8 is set.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            this.login.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelViewPasswordLiveDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The source id goes unchecked because only login uses this callback; clicking before a
        // view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.loginNew();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.view_passwordLiveData
        flag 1 (0x2L): viewModel.view_emailLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
