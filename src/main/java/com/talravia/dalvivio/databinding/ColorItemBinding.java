/*
 * Declares the one rounded image view of the color_item layout, together with the factories that
 * inflate that layout or bind an existing view of it into a ColorItemBinding. Each overload
 * without a component forwards to the one using DataBindingUtil's default component; the overloads
 * that take a component are deprecated.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ColorItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView imgColor;

    /**
     * Stores the image view that a subclass maps from the layout; _localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected ColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView imgColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgColor = imgColor;
    }

    public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<ColorItemBinding>inflateInternal(inflater, R.layout.color_item, root, attachToRoot, component);
    }

    public static ColorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller has to add the view itself.
        return ViewDataBinding.<ColorItemBinding>inflateInternal(inflater, R.layout.color_item, null, false, component);
    }

    public static ColorItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ColorItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class the library creates for the view.
        return (ColorItemBinding)bind(component, view, R.layout.color_item);
    }
}
