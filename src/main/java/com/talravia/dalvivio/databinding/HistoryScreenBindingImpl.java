/*
 * Concrete binding for history_screen including the skip view. mapBindings collects the root and
 * seven id views into an eight-slot array, and the private constructor casts each slot into the
 * matching superclass field. A HistoryViewModel reaches it through setViewModel or through
 * setVariable with id 2, and is only stored because executeBindings has no expressions to
 * evaluate. Pending work is tracked in the dirty-flag field: invalidateAll sets it to 0x2,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.talravia.dalvivio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

public class HistoryScreenBindingImpl extends HistoryScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        // Unlike HistoryScreenBindingArImpl, skip has an id here. It lands in slot 3 and shifts
        // each later view up by one, so 8 slots are requested.
        sViewsWithIds.put(R.id.skip, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.backLayout, 5);
        sViewsWithIds.put(R.id.history_list, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HistoryScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HistoryScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order rather than slot order; for example,
        // backLayout comes from slot 5 and loading from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then tags it with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests an initial rebind, so hasPendingBindings is true until the first
        // executeBindings pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one handled. The cast throws ClassCastException if the object
        // is not a HistoryViewModel.
        if (2 == variableId) {
            setViewModel((com.talravia.dalvivio.view.more.history.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talravia.dalvivio.view.more.history.HistoryViewModel ViewModel) {
        // Only stores the model; no dirty bit is set, so this call alone makes no rebind pending.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
