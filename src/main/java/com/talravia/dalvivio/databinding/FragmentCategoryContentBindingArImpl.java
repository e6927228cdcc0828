/*
 * Connects the right-to-left variant of the category content layout to the eleven typed view
 * fields declared in the base class and accepts the view model variable. mapBindings fills a
 * twelve-slot array from sViewsWithIds, the private constructor casts slots 1 to 11 to the base
 * constructor's parameter types, and slot 0 is the root. setVariable routes id 2 to setViewModel;
 * executeBindings only resets the dirty flags.
 */
package com.talravia.dalvivio.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravia.dalvivio.view.home.categorycontent.CategoryContentViewModel;

/**
 * Binding of the right-to-left (layout-ar) variant of layout fragment_category_content: its views by id; binding sets only the view model variable and writes nothing to the views.
 */
public class FragmentCategoryContentBindingArImpl extends FragmentCategoryContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor: moreLayout1 is slot 7
        // and becomes the second LinearLayout argument.
        sViewsWithIds.put(com.talravia.dalvivio.R.id.appLogo, 1);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.categoriesRv, 2);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.contentRv, 4);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.fixedToolbar, 5);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.moreLayout, 6);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.moreLayout1, 7);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.pageTitle, 8);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.scrollView, 9);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.toolbarBlurView, 10);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.viewPager, 11);
    }

    public FragmentCategoryContentBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 12 covers root slot 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryContentBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.simmorsal.library.ConcealerNestedScrollView) bindings[9]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // Slot 0 is the root, kept as a plain View; its tag is cleared before setRootTag records
        // this binding on it.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    private final android.view.View mboundView0;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, replacing the all-ones default, so one pass is pending after
                // construction.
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
        // Starts true and becomes false for any id other than 2, so the return value tells callers
        // whether the id belongs to this layout.
        boolean variableSet = true;
        // variable id 2 is the viewModel
        if (2 == variableId) {
            // A non-null value of another type fails this cast with ClassCastException; null
            // passes through and clears the model.
            setViewModel((CategoryContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CategoryContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields were registered; the super call passed a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass, so hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
