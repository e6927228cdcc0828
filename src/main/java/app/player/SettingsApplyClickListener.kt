package app.player

import android.view.View
import dialog.BottomSheet
import kotlin.jvm.internal.Ref
import track.TrackItem

/**
 * The values are held by reference so the choices made in the sheet before Save are applied. Note
 * the order: the first field is filled with the audio selection and the second with the subtitle
 * ref.
 */
class SettingsApplyClickListener(
    private val activeSubtitle: Ref.ObjectRef<TrackItem?>,
    private val selectedTrackId: Ref.ObjectRef<String?>,
    private val owner: DalvivioPlayerView,
    private val dialog: BottomSheet,
    private val currentSubtitleValue: Ref.BooleanRef,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // All applying is delegated to the view's single handler, so the listener holds no logic
        // of its own.
        owner.onTrackSelectionConfirmed(
            activeSubtitle,
            selectedTrackId,
            dialog,
            currentSubtitleValue,
        )
    }
}
