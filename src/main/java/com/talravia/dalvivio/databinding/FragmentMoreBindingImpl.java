/*
 * Wraps an inflated fragment_more root. The public constructor runs mapBindings over it to fill a
 * 55-slot array. The private one casts slots 1 to 54 to their view types, passes them in slot
 * order to the FragmentMoreBinding constructor, and keeps slot 0, a LinearLayout, as mboundView0.
 * After that the class holds only a MoreViewModel reference and the mDirtyFlags long:
 * invalidateAll marks the binding dirty and requests a rebind, executeBindings clears the flag,
 * and hasPendingBindings reports whether it is set.
 */
package com.talravia.dalvivio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.more.MoreViewModel;
import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_more: it holds the views the screen uses; no expression drives any view.
 */
public class FragmentMoreBindingImpl extends FragmentMoreBinding {

    /**
     * Null, so mapBindings does not descend into any included bound layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The 54 entries run in slot order 1 to 54, each slot matching the argument position the
        // private constructor reads. Inserting an id in the middle means renumbering every later
        // slot and cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appLogo, 1);
        sViewsWithIds.put(R.id.appVersionTextView, 2);
        sViewsWithIds.put(R.id.bundle_image, 3);
        sViewsWithIds.put(R.id.bundleLine, 4);
        sViewsWithIds.put(R.id.bundleTextView, 5);
        sViewsWithIds.put(R.id.bundlesLayout, 6);
        sViewsWithIds.put(R.id.favLayout, 7);
        sViewsWithIds.put(R.id.favLine, 8);
        sViewsWithIds.put(R.id.freeTrial, 9);
        sViewsWithIds.put(R.id.historyLayout, 10);
        sViewsWithIds.put(R.id.historyLine, 11);
        sViewsWithIds.put(R.id.inviteLayout, 12);
        sViewsWithIds.put(R.id.inviteLine, 13);
        sViewsWithIds.put(R.id.inviteUser, 14);
        sViewsWithIds.put(R.id.languageTextView, 15);
        sViewsWithIds.put(R.id.languageTextView1, 16);
        sViewsWithIds.put(R.id.legalTextView, 17);
        sViewsWithIds.put(R.id.logout, 18);
        sViewsWithIds.put(R.id.notification, 19);
        sViewsWithIds.put(R.id.notification_counter_textView, 20);
        sViewsWithIds.put(R.id.notification_image, 21);
        sViewsWithIds.put(R.id.notificationLayout, 22);
        sViewsWithIds.put(R.id.notification_text, 23);
        sViewsWithIds.put(R.id.privacyImage, 24);
        sViewsWithIds.put(R.id.privacyLAyout, 25);
        sViewsWithIds.put(R.id.privacyTextView, 26);
        // Slot 27 is the only CircleImageView, so the view with this id must be that class or a
        // subclass, or the cast throws.
        sViewsWithIds.put(R.id.profileImageView, 27);
        sViewsWithIds.put(R.id.profileLayout, 28);
        sViewsWithIds.put(R.id.quiezLayout, 29);
        sViewsWithIds.put(R.id.quiezLine, 30);
        sViewsWithIds.put(R.id.separator1, 31);
        sViewsWithIds.put(R.id.settings_image, 32);
        sViewsWithIds.put(R.id.settingsLayout, 33);
        sViewsWithIds.put(R.id.settingsLine, 34);
        sViewsWithIds.put(R.id.settings_text, 35);
        sViewsWithIds.put(R.id.signInButton, 36);
        sViewsWithIds.put(R.id.signInLayout, 37);
        sViewsWithIds.put(R.id.signOutTextView, 38);
        sViewsWithIds.put(R.id.signupTextView, 39);
        sViewsWithIds.put(R.id.subscribe, 40);
        sViewsWithIds.put(R.id.subscribeString, 41);
        sViewsWithIds.put(R.id.support_image, 42);
        sViewsWithIds.put(R.id.supportLayout, 43);
        sViewsWithIds.put(R.id.support_text, 44);
        sViewsWithIds.put(R.id.termsImage, 45);
        sViewsWithIds.put(R.id.termsLAyout, 46);
        sViewsWithIds.put(R.id.tv, 47);
        sViewsWithIds.put(R.id.tv_image, 48);
        sViewsWithIds.put(R.id.tvLayout, 49);
        sViewsWithIds.put(R.id.tvLine, 50);
        sViewsWithIds.put(R.id.user_history_text, 51);
        sViewsWithIds.put(R.id.userNameTextView, 52);
        sViewsWithIds.put(R.id.version, 53);
        sViewsWithIds.put(R.id.viewProfileTextView, 54);
    }

    /**
     * The root view from slot 0; it is cast to LinearLayout, so the layout's root element must be
     * a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 is the root slot plus the 54 mapped ids, one above the largest value in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private FragmentMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts to plain View, as for slots 4, 8 and 50, accept any view type; the narrower casts
        // throw ClassCastException if the layout's view type differs.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (View) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (View) bindings[11]
            , (LinearLayout) bindings[12]
            , (View) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (ImageView) bindings[19]
            , (TextView) bindings[20]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[23]
            , (ImageView) bindings[24]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[26]
            , (CircleImageView) bindings[27]
            , (ConstraintLayout) bindings[28]
            , (LinearLayout) bindings[29]
            , (View) bindings[30]
            , (View) bindings[31]
            , (ImageView) bindings[32]
            , (LinearLayout) bindings[33]
            , (View) bindings[34]
            , (TextView) bindings[35]
            , (Button) bindings[36]
            , (LinearLayout) bindings[37]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (ImageView) bindings[42]
            , (LinearLayout) bindings[43]
            , (TextView) bindings[44]
            , (ImageView) bindings[45]
            , (LinearLayout) bindings[46]
            , (TextView) bindings[47]
            , (ImageView) bindings[48]
            , (LinearLayout) bindings[49]
            , (View) bindings[50]
            , (TextView) bindings[51]
            , (TextView) bindings[52]
            , (TextView) bindings[53]
            , (TextView) bindings[54]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then letting setRootTag attach this binding lets the binding
        // be found from the root later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2, so the new binding reports pending bindings until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout, since no expression is tracked per field.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Every access to mDirtyFlags is inside synchronized(this), so a value written by
        // invalidateAll on one thread is seen here on another.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 2 is accepted; any other id returns false and stores nothing.
        if (2 == variableId) {
            // A null passes the cast; a value that is not a MoreViewModel throws
            // ClassCastException.
            setViewModel((MoreViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MoreViewModel ViewModel) {
        // Writes the inherited mViewModel field but sets no dirty bit and requests no rebind, so
        // hasPendingBindings is unaffected.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the superclass was given 0 observable fields, so none can report a change.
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
