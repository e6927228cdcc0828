/*
 * Binds the comment options sheet layout to typed view fields without writing any data to them.
 * The public constructor has mapBindings walk the inflated tree into an eight-slot array, placing
 * each id-tagged view at the index sViewsWithIds gives it. The private constructor hands slots 1
 * to 7 to the base class and keeps slot 0 as the root layout. Dirty-flag bookkeeping still runs,
 * so one pass is pending after construction and executeBindings only clears it.
 */
package com.talravia.dalvivio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

/**
 * Comment options sheet binding with no variables; the views are looked up by id, in the base constructor's order.
 */
public class CommentOptionsBindingImpl extends CommentOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the view's slot in the bindings array and so its argument position in the
        // super call: cancel lands in bindings[1] and becomes the first TextView passed.
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.deleteComment, 2);
        sViewsWithIds.put(R.id.deleteLine, 3);
        sViewsWithIds.put(R.id.editComment, 4);
        sViewsWithIds.put(R.id.editLine, 5);
        sViewsWithIds.put(R.id.reportComment, 6);
        sViewsWithIds.put(R.id.reportLine, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommentOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 counts root slot 0 plus the seven ids mapped above, so it must grow whenever
        // sViewsWithIds does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field default with the single flag 0x1, so hasPendingBindings
        // reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables.
        return false;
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
        // No bound expressions.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
