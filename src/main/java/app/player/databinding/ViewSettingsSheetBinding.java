/*
 * Holds the views of view_settings_sheet that the track settings sheet uses: two label texts, the
 * audio and subtitle lists, the audio placeholder text, and the back and save texts. inflate
 * builds the layout with no parent and finds every view by id in a single constructor call.
 * getRoot gives the LinearLayout that becomes the dialog content. PlayerSheetClickListener
 * inflates it from a context set to the app language, so the layout's strings come out in that
 * language.
 */
package app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talravia.dalvivio.R;

/**
 * View binding of layout view_settings_sheet: the player's track settings sheet, with the audio
 * tracks (or the line shown when there is only one), the subtitle tracks, and back and save.
 */
public final class ViewSettingsSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This label and tvFormatTypeArray are given left-to-right text direction by the sheet code.
   */
  @NonNull
  public final TextView tvQualityTypeArray;

  @NonNull
  public final RecyclerView rvAudioTracks;

  /**
   * Despite its list-like name, this is a TextView: the line shown in place of the audio list when
   * there is exactly one track.
   */
  @NonNull
  public final TextView rvAudioTracksEmpty;

  @NonNull
  public final TextView tvFormatTypeArray;

  @NonNull
  public final RecyclerView rlSubtitleTracks;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSave;

  private ViewSettingsSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQualityTypeArray, @NonNull RecyclerView rvAudioTracks,
      @NonNull TextView rvAudioTracksEmpty, @NonNull TextView tvFormatTypeArray,
      @NonNull RecyclerView rlSubtitleTracks, @NonNull TextView tvBack, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.tvQualityTypeArray = tvQualityTypeArray;
    this.rvAudioTracks = rvAudioTracks;
    this.rvAudioTracksEmpty = rvAudioTracksEmpty;
    this.tvFormatTypeArray = tvFormatTypeArray;
    this.rlSubtitleTracks = rlSubtitleTracks;
    this.tvBack = tvBack;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached to any parent; the dialog attaches the root through setContentView.
    View root = inflater.inflate(R.layout.view_settings_sheet, null, false);
    return new ViewSettingsSheetBinding((LinearLayout) root,
        root.findViewById(R.id.tv_quality_type_array), root.findViewById(R.id.rv_audio_tracks),
        root.findViewById(R.id.rv_audio_tracks_empty), root.findViewById(R.id.tv_format_type_array),
        root.findViewById(R.id.rl_subtitle_tracks), root.findViewById(R.id.tv_back),
        root.findViewById(R.id.tv_save));
  }
}
