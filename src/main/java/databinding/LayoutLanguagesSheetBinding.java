/*
 * Gives typed access to the inflated languages sheet. Callers reach its root and its radio group
 * through final fields instead of their own id lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talravia.dalvivio.R;

/**
 * View binding of layout layout_languages_sheet: the languages sheet, whose group holds the
 * language radio buttons.
 */
public final class LayoutLanguagesSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout languagesRadioGroup;

  private LayoutLanguagesSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout languagesRadioGroup) {
    this.rootView = rootView;
    this.languagesRadioGroup = languagesRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguagesSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied until the caller
    // adds the root to a container, such as a dialog's content view.
    View root = inflater.inflate(R.layout.layout_languages_sheet, null, false);
    // The root must be a LinearLayout because of the cast. The group is found by id inside that
    // root.
    return new LayoutLanguagesSheetBinding((LinearLayout) root, root.findViewById(R.id.languages_radio_group));
  }
}
