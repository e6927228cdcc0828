/*
 * Turns an inflated fragment_home root into the home binding. The public constructor gathers the
 * root and seventeen views with ids into an array with mapBindings. The private one casts each
 * slot and passes it to the base constructor in that class's alphabetical parameter order, which
 * differs from slot order. Apart from the view model reference, the only state is mDirtyFlags,
 * which invalidateAll, hasPendingBindings and executeBindings read and write under the object's
 * lock.
 */
package com.talravia.dalvivio.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravia.dalvivio.view.home.HomeViewModel;

/**
 * Binding for the right-to-left (layout-ar) home fragment layout, with 18 view slots; no variable feeds any view, so binding
 * only resets the dirty flag.
 */
public class FragmentHomeBindingArImpl extends FragmentHomeBinding  {

    /**
     * Null, so mapBindings handles no included bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Built once per class in the static block and shared by every instance; after that it is only
     * read.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // view ids mapped to their slot in the bindings array
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the bindings array; every index used in
        // the constructor must appear here or that slot stays null.
        sViewsWithIds = new android.util.SparseIntArray();
        // Literal keys and R.id keys are matched the same way; only the slot value decides which
        // constructor argument receives the view.
        sViewsWithIds.put(2131363049, 1);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.scrollView, 2);
        sViewsWithIds.put(2131363171, 3);
        sViewsWithIds.put(2131362187, 4);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.continueTitle, 5);
        sViewsWithIds.put(2131362189, 6);
        sViewsWithIds.put(2131362093, 7);
        sViewsWithIds.put(2131362538, 8);
        sViewsWithIds.put(2131362140, 9);
        sViewsWithIds.put(2131363117, 10);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.imageView2, 11);
        sViewsWithIds.put(2131362620, 12);
        sViewsWithIds.put(2131362771, 13);
        sViewsWithIds.put(2131362938, 14);
        sViewsWithIds.put(2131362612, 15);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.moreTextView, 16);
        sViewsWithIds.put(2131362934, 17);
    }

    public FragmentHomeBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 18 is the bindings array size: slot 0 for the root plus the 17 mapped ids, so it must
        // grow whenever a mapped view is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order and argument order differ: slot 1 becomes swipeLayout, slot 7 categoriesRv and
     * slot 17 scrollUpButton. Adding a view therefore means updating both the map and the matching
     * argument position.
     */
    private FragmentHomeBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The casts must match the view types in the layout, or construction fails with a
        // ClassCastException. Slot 0 is the root, passed here as container.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (com.simmorsal.library.ConcealerNestedScrollView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Clearing the root's tag stops it from being read later as a layout tag.
        this.container.setTag(null);
        // setRootTag attaches this binding to the root, so it can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first frame goes through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used; it stands for the whole layout, since no observable fields
                // exist.
                mDirtyFlags = 0x2L;
        }
        // Asks the library to run the bindings later rather than at once.
        requestRebind();
    }

    /**
     * Right after construction this returns true, because the constructor's invalidateAll leaves
     * 0x2 in the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Zero is written only by executeBindings, so false means bindings have run since the last
        // invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            // A value that is not a HomeViewModel throws ClassCastException here.
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // false tells the caller that the id is not a variable of this layout.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, so hasPendingBindings does not change.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; nothing is written to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
