/*
 * Connects the category screen's layout views to the typed fields of ActivityCategoryBinding and
 * tracks whether a rebind is pending. A static id table assigns each view a slot in a 14-entry
 * array, and mapBindings fills that array from the root view. The private constructor passes slots
 * 1 to 13 to the superclass in its parameter order and keeps slot 0 as the root CoordinatorLayout.
 * One dirty-flag word, guarded by the instance lock, links the other methods: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is non-zero.
 */
package com.talravia.dalvivio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

public class ActivityCategoryBindingImpl extends ActivityCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.top_header, 3);
        sViewsWithIds.put(R.id.contentRv, 4);
        sViewsWithIds.put(R.id.categoriesRv, 5);
        sViewsWithIds.put(R.id.loading, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.toolbarBlurView, 8);
        sViewsWithIds.put(R.id.appLogo, 9);
        sViewsWithIds.put(R.id.pageTitle, 10);
        sViewsWithIds.put(R.id.moreLayout, 11);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.moreTextView, 12);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.container, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root and puts each view whose id is in sViewsWithIds
        // into the slot the table gives it. The size 14 must be one more than the highest slot,
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. For
        // example, the first view argument is slot 9, the appLogo ImageView, and the last is slot
        // 2, the ViewPager. A count of 0 means no observable local fields are tracked.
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
        // The root's layout tag is cleared before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets the flag to 0.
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
        // Only id 2 is handled, and its value is cast to CategoryViewModel, so a non-null value of
        // another type throws ClassCastException. Any other id returns false and stores nothing.
        if (2 == variableId) {
            setViewModel((com.talravia.dalvivio.view.home.categoryscreen.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talravia.dalvivio.view.home.categoryscreen.CategoryViewModel ViewModel) {
        // Only stores the reference; this method sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Uses the same lock as invalidateAll, so a flag set on another thread is not lost
            // halfway through.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
