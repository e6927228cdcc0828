/*
 * Concrete binding for the category layout: a static table gives 13 view ids slots 1 to 13, the
 * constructor has mapBindings fill a 14-slot array from the root and hands the slots to
 * ActivityCategoryBinding in its parameter order, with the CoordinatorLayout root kept in slot 0.
 * The binding holds one variable, the view model, set through setVariable or setViewModel.
 * mDirtyFlags, read and written under synchronized(this), decides hasPendingBindings;
 * invalidateAll sets it and executeBindings clears it without updating any view.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.home.categoryscreen.CategoryViewModel;

public class ActivityCategoryBindingArImpl extends ActivityCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbers follow the order ids are put here, not the base constructor's order; the private
        // constructor reads each back by the same number, e.g. scrollView at 1.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.top_header, 3);
        sViewsWithIds.put(R.id.contentRv, 4);
        sViewsWithIds.put(R.id.categories_rv, 5);
        sViewsWithIds.put(R.id.loading, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.toolbarBlurView, 8);
        sViewsWithIds.put(R.id.appLogo, 9);
        sViewsWithIds.put(R.id.pageTitle, 10);
        sViewsWithIds.put(R.id.moreLayout, 11);
        sViewsWithIds.put(R.id.moreTextView, 12);
        sViewsWithIds.put(R.id.container, 13);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityCategoryBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root in slot 0 and the 13 table entries after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCategoryBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // collapsingToolbar and toolbarBlurView come from slots 7 and 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.simmorsal.library.ConcealerNestedScrollView) bindings[1]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone; that value is non-zero, so hasPendingBindings reports true
                // until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Only id 2 is handled; the cast lets null through but throws ClassCastException for any
        // other type. Other ids leave everything unchanged and return false.
        if (2 == variableId) {
            setViewModel((com.talravia.dalvivio.view.home.categoryscreen.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CategoryViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
