/*
 * Keeps the comment row's text views in step with a CommentDto by means of a dirty-flag bitmask.
 * setData or invalidateAll sets a bit under the object lock and asks for a rebind. The later
 * binding pass copies and clears the bits, reads the comment content and the name from the data,
 * and writes them into commentDesc, commentUserName and userName, with the same name feeding both
 * name labels. mapBindings locates the views once into a six-slot array, and the constructor hands
 * that array out to the base-class fields.
 */
package com.talravia.dalvivio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

public class CommentRowBindingImpl extends CommentRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only menu and date are found by id, in slots 4 and 5. Slots 1 to 3 hold the three text
        // views that receive data, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu, 4);
        sViewsWithIds.put(R.id.date, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommentRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommentRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each bound view and the root.
        this.commentDesc.setTag(null);
        this.commentUserName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Forces the first pass to write all three texts even though no data has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It replaces any pending bits, which loses
                // nothing, because the binding pass accepts either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so this reports true until the first binding
            // pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised. Any other id returns false, and a value of the wrong
        // type for id 1 fails the cast with ClassCastException.
        if (1 == variableId) {
            setData((com.talravia.dalvivio.data.api.entities.categories.CommentDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.talravia.dalvivio.data.api.entities.categories.CommentDto Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set under the lock so that a binding pass running at the same time cannot
            // lose it between its read and its clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock, so a setData that arrives after this
            // point sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCommentContent = null;
        com.talravia.dalvivio.data.api.entities.categories.CommentDto data = mData;
        java.lang.String dataName = null;

        // Example: after setData the flags are 0x1, and 0x1 & 0x3 = 0x1, so the block runs. With
        // both bits zero, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null CommentDto leaves both strings null, and the writes below then clear all
                // three text views.
                if (data != null) {
                    // read data.commentContent
                    dataCommentContent = data.getCommentContent();
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentDesc, dataCommentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentUserName, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
