package app.player

import android.view.View
import sheet.BottomSheet
import kotlin.jvm.internal.Ref

/**
 * The values are held by reference so the choices made in the sheet before Save are applied. Note
 * the order: the first field is filled with the audio selection and the second with the subtitle
 * ref.
 */
class SettingsApplyClickListener(
    private val activeSubtitle: Ref.ObjectRef<Any?>,
    private val selectedTrackId: Ref.ObjectRef<Any?>,
    private val owner: DalvivioPlayerView,
    private val dialog: BottomSheet,
    private val currentSubtitleValue: Ref.BooleanRef,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // All applying is delegated to the single static handler, so the listener holds no logic
        // of its own.
        DalvivioPlayerView.selectTrack(
            activeSubtitle,
            selectedTrackId,
            owner,
            dialog,
            currentSubtitleValue,
        )
    }
}
