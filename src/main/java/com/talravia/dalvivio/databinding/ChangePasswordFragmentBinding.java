/*
 * Declares what every binding of the change-password layout exposes: one final reference per view
 * plus the bindable view model. It also provides the static factories that create such a binding.
 * The constructor only stores the views that a subclass passes in after mapping the inflated
 * layout. The inflate variants build R.layout.change_password_fragment through
 * ViewDataBinding.inflateInternal, and the bind variants wrap a view that is already inflated.
 * Each factory without a component argument forwards to one that uses
 * DataBindingUtil.getDefaultComponent().
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.more.changepassword.ChangePasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ChangePasswordFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText confirmPasswordEditText;
    @NonNull
    public final TextInputLayout confirmPasswordInputLayout;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ContentLoadingProgressBar loading;
    @NonNull
    public final EditText newPasswordEditText;
    @NonNull
    public final EditText newPasswordEditText1;
    @NonNull
    public final TextInputLayout newPasswordInputLayout;
    @NonNull
    public final EditText oldPasswordEditText;
    @NonNull
    public final EditText oldPasswordEditText1;
    @NonNull
    public final TextInputLayout oldPasswordInputLayout;
    @NonNull
    public final ConstraintLayout signupLayout;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    /**
     * Protected so that subclasses assign it in setViewModel. getViewModel returns it as stored,
     * which is null until a view model is set.
     */
    @Bindable
    protected ChangePasswordViewModel mViewModel;

    /**
     * Subclasses must pass the views in exactly this parameter order. _localFieldCount is the
     * number of observable slots the subclass registers, which is 1 in both
     * ChangePasswordFragmentBindingImpl and ChangePasswordFragmentBindingArImpl.
     */
    protected ChangePasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout backLayout, CardView cardView, Button confirmButton,
        EditText confirmPasswordEditText, TextInputLayout confirmPasswordInputLayout,
        LinearLayout layout, ContentLoadingProgressBar loading, EditText newPasswordEditText,
        EditText newPasswordEditText1, TextInputLayout newPasswordInputLayout,
        EditText oldPasswordEditText, EditText oldPasswordEditText1,
        TextInputLayout oldPasswordInputLayout, ConstraintLayout signupLayout,
        ConstraintLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.cardView = cardView;
        this.confirmButton = confirmButton;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.confirmPasswordInputLayout = confirmPasswordInputLayout;
        this.layout = layout;
        this.loading = loading;
        this.newPasswordEditText = newPasswordEditText;
        this.newPasswordEditText1 = newPasswordEditText1;
        this.newPasswordInputLayout = newPasswordInputLayout;
        this.oldPasswordEditText = oldPasswordEditText;
        this.oldPasswordEditText1 = oldPasswordEditText1;
        this.oldPasswordInputLayout = oldPasswordInputLayout;
        this.signupLayout = signupLayout;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * The implementations store the value, mark it dirty and request a rebind, so the loading bar
     * follows the new view model's flag.
     */
    public abstract void setViewModel(@Nullable ChangePasswordViewModel ViewModel);

    @Nullable
    public ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

    public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. With attachToRoot true, the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given, it also supplies the layout parameters for the inflated view, even
        // if the view is not attached.
        return ViewDataBinding.<ChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.change_password_fragment, root, attachToRoot, component);
    }

    public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the view is inflated without being attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Because root is null, no parent supplies layout parameters for the inflated root view,
        // so the caller must set them when adding the view.
        return ViewDataBinding.<ChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.change_password_fragment, null, false, component);
    }

    public static ChangePasswordFragmentBinding bind(@NonNull View view) {
        // Wraps a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChangePasswordFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the library which binding class to create for the view.
        return (ChangePasswordFragmentBinding)bind(component, view, R.layout.change_password_fragment);
    }
}
