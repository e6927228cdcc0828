/*
 * Binds the edit_profile_fragment layout by collecting its root and thirteen views with ids
 * through mapBindings and passing them to the base-class fields. setViewModel, called directly or
 * through setVariable with id 2, only stores the reference. It marks nothing dirty and schedules
 * no rebind. executeBindings just zeroes the flags and writes to no view, so all view content
 * comes from the layout itself or from code outside this class.
 */
package com.talravia.dalvivio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

public class EditProfileFragmentBindingImpl extends EditProfileFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 13 are given to the views with ids. Slot 0 is taken by the root
        // FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backLayout, 1);
        sViewsWithIds.put(R.id.profileImageView, 2);
        sViewsWithIds.put(R.id.changeColor, 3);
        sViewsWithIds.put(R.id.profileImgColor, 4);
        sViewsWithIds.put(R.id.nameTextView, 5);
        sViewsWithIds.put(R.id.emailTextView, 6);
        sViewsWithIds.put(R.id.phoneLayout, 7);
        sViewsWithIds.put(R.id.countryCodePicker, 8);
        sViewsWithIds.put(R.id.phoneEditText, 9);
        sViewsWithIds.put(R.id.userNameTextView, 10);
        sViewsWithIds.put(R.id.birthDateTextView, 11);
        sViewsWithIds.put(R.id.genderSpinner, 12);
        sViewsWithIds.put(R.id.confirmButton, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public EditProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 covers the root plus the thirteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EditProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's alphabetical order, so slots are picked out
        // of sequence. For example, confirmButton is the fourth argument and comes from slot 13.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.Button) bindings[13]
            , (com.hbb20.CountryCodePicker) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.EditText) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is the only one cleared, because the other views were located by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Puts the binding into the rebind-all state and schedules a pass, which then clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first binding pass runs, because the dirty field starts with every
            // bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one handled. Any other id returns false, and an object of the
        // wrong type throws ClassCastException here.
        if (2 == variableId) {
            setViewModel((com.talravia.dalvivio.view.more.editprofile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talravia.dalvivio.view.more.editprofile.EditProfileViewModel ViewModel) {
        // Storing the reference leaves the dirty flags untouched, so hasPendingBindings keeps its
        // value and no view is updated.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this always reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass reads no flags and binds nothing; it only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
