/*
 * Concrete FragmentMoreBinding for a layout whose root is a FrameLayout. The static map gives each
 * view id a slot from 1 to 54, the public constructor has mapBindings fill a 55-slot array from
 * the view tree, and the private constructor casts each slot and passes it to the superclass in
 * field order. The root, slot 0, is kept here in rootLayout because the superclass has no field
 * for it. Pending work lives in one dirty-flag word under the instance lock: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.talravia.dalvivio.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMoreBindingArImpl extends FragmentMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Holds slot 0 of the bindings array, the only reference this binding keeps to the root
     * layout.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    // view ids mapped to their slot in the bindings array
    static {
        sIncludes = null;
        // Slots run from 1 to 54 with none skipped. A slot number here must match the bindings
        // index used for the same view in the private constructor; changing one without the other
        // binds the wrong view, or throws ClassCastException when the types differ.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361983, 1);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.notification, 2);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.languageTextView, 3);
        sViewsWithIds.put(2131362394, 4);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.subscribeString, 5);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.subscribe, 6);
        sViewsWithIds.put(2131362837, 7);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.profileImageView, 8);
        sViewsWithIds.put(2131363160, 9);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.viewProfileTextView, 10);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.separator1, 11);
        sViewsWithIds.put(2131362057, 12);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.bundle_image, 13);
        sViewsWithIds.put(2131362050, 14);
        sViewsWithIds.put(2131362045, 15);
        sViewsWithIds.put(2131362968, 16);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.settings_image, 17);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.settings_text, 18);
        sViewsWithIds.put(2131362969, 19);
        sViewsWithIds.put(2131362358, 20);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.favLine, 21);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.quiezLayout, 22);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.quiezLine, 23);
        sViewsWithIds.put(2131363141, 24);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.tv_image, 25);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.tv, 26);
        sViewsWithIds.put(2131363142, 27);
        sViewsWithIds.put(2131362734, 28);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.notification_image, 29);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.notification_text, 30);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.notification_counter_textView, 31);
        sViewsWithIds.put(2131362445, 32);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.user_history_text, 33);
        sViewsWithIds.put(2131362446, 34);
        sViewsWithIds.put(2131362487, 35);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.inviteUser, 36);
        sViewsWithIds.put(2131362488, 37);
        sViewsWithIds.put(2131363043, 38);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.support_image, 39);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.support_text, 40);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.termsLAyout, 41);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.termsImage, 42);
        sViewsWithIds.put(2131362518, 43);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.privacyLAyout, 44);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.privacyImage, 45);
        sViewsWithIds.put(2131362833, 46);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.languageTextView1, 47);
        sViewsWithIds.put(2131362985, 48);
        sViewsWithIds.put(2131363167, 49);
        sViewsWithIds.put(2131362544, 50);
        sViewsWithIds.put(com.talravia.dalvivio.R.id.appVersionTextView, 51);
        sViewsWithIds.put(2131362984, 52);
        sViewsWithIds.put(2131362983, 53);
        sViewsWithIds.put(2131362988, 54);
    }

    public FragmentMoreBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 55 is the highest slot, 54, plus one; a new map entry needs a larger length or the array
        // is too short for its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private FragmentMoreBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Argument order follows FragmentMoreBinding's constructor, not slot order: slot 1 becomes
        // appLogo, slot 51 appVersionTextView, slot 13 bundleImage. The leading 0 means no
        // observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[51]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[32]
            , (android.view.View) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[53]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[10]
            );
        // Assigned only after super returns, then its tag is cleared and setRootTag records this
        // binding on root.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers already set mDirtyFlags to all ones after super returned; this call
        // replaces that with 0x2L and comes last so the requested rebind finds every view in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is one pending bit: hasPendingBindings reports true from here until
                // executeBindings resets the word to 0.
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
        // variable id 2 is the view model
        if (2 == variableId) {
            // Null passes the cast and clears the model; an object of another type under id 2
            // throws ClassCastException.
            setViewModel((com.talravia.dalvivio.view.more.MoreViewModel) variable);
        }
        else {
            // Any other id returns false so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talravia.dalvivio.view.more.MoreViewModel ViewModel) {
        // Only the reference is stored; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The binding pass only clears pending state; no view is read or written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
