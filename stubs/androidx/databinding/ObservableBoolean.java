// Stand-in for androidx.databinding.ObservableBoolean (databinding-runtime, not served): a boolean
// that tells its property callbacks when it changes.
package androidx.databinding;

/**
 * Not Parcelable or Serializable, unlike the library class.
 */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
