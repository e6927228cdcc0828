/*
 * Declares the two image views of the child_recycler layout, together with the factories that
 * inflate that layout or bind an existing view of it into a ChildRecyclerBinding. Each overload
 * without a component forwards to the one that takes DataBindingUtil's default component; the
 * overloads that take a component are deprecated.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

public abstract class ChildRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView childImageView;
    @NonNull
    public final ImageView freeBadge;

    /**
     * Stores the two views that a subclass maps from the layout; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ChildRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView childImageView, ImageView freeBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childImageView = childImageView;
        this.freeBadge = freeBadge;
    }

    public static ChildRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChildRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<ChildRecyclerBinding>inflateInternal(inflater, R.layout.child_recycler, root, attachToRoot, component);
    }

    public static ChildRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChildRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller decides where the view goes.
        return ViewDataBinding.<ChildRecyclerBinding>inflateInternal(inflater, R.layout.child_recycler, null, false, component);
    }

    public static ChildRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChildRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class the library creates for the view.
        return (ChildRecyclerBinding)bind(component, view, R.layout.child_recycler);
    }
}
