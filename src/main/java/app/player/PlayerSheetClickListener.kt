/*
 * Handles two kinds of click on the player view. Action 6 opens a sheet of playback speeds, and
 * any other action opens a sheet of audio and subtitle tracks inflated in the app's language. A
 * speed pick is applied at once through selectSpeed. In the track sheet, audio and subtitle picks
 * go into Ref holders that the adapter callbacks and SettingsApplyClickListener share, and Save
 * reads them; Back closes without applying. Both adapters are stored on the owner view before they
 * are attached, and selectSubtitle marks rows through that stored subtitle adapter.
 */
package app.player

import android.app.Activity
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.player.databinding.ListItemSpeedBinding
import app.player.databinding.ViewSettingsSheetBinding
import app.player.overlay.SpeedAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialog.BottomSheet
import java.util.Locale
import kotlin.jvm.internal.Ref
import subtitles.SubtitleTrack
import track.TrackItem
import unnamed.SubtitleAdapter
import unnamed.TrackAdapter

/**
 * The player's speed sheet (action 6) and its track settings sheet (any other action), moved out
 * of [PlayerControlClickListener].
 */
class PlayerSheetClickListener(private val owner: DalvivioPlayerView, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The action is fixed when the listener is built; only 6 is special, so every other value
        // opens the same track sheet.
        when (action) {
            6 -> {
                val dialog = BottomSheet(owner.context)

                // Only these five speeds are offered. The current speed is passed in so the
                // adapter can mark it.
                val adapter = SpeedAdapter(
                    selectedSpeed = { Speed ->
                        selectSpeed(Speed, owner, dialog)
                    },
                    speeds = listOf(1.0f, 1.25f, 1.5f, 1.75f, 2.0f),
                    currentSpeed = owner.playbackSpeed
                )

                // The binding inflates with no parent, so the view is attached only by
                // setContentView below.
                val bindingSpeed: ListItemSpeedBinding =
                    ListItemSpeedBinding.inflate(LayoutInflater.from(owner.context))
                dialog.setContentView(bindingSpeed.root)
                // The sheet is forced open with a zero peek height so it never rests
                // half-collapsed. If the material container is not found, the default behaviour
                // stays.
                val bottomSheet =
                    dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    behavior.setPeekHeight(0)
                }
                // The adapter is attached before show, so the list is already filled when the
                // sheet first appears.
                bindingSpeed.rvSpeeds.adapter = adapter
                dialog.show()
            }
            else -> {
                // The sheet needs an Activity context. Otherwise the click is ignored.
                val activity = owner.context as? Activity ?: return

                // ── Locale-aware context ──────────────────────────────────────────────
                // Build a Configuration-based context so that the sheet is inflated
                // with the app language, independent of the system locale.
                val locale = Locale(owner.appLanguage)
                // A copy of the activity's configuration is changed, so the activity's own
                // resources keep their locale; setting the layout direction from the locale lays
                // the sheet out right to left for such a language.
                val config = Configuration(activity.resources.configuration).apply {
                    setLocale(locale)
                    setLayoutDirection(locale)
                }
                // The new context's resources use the changed configuration, so strings and layout
                // direction follow the app language.
                val localizedContext = activity.createConfigurationContext(config)

                // The dialog itself uses the activity context. Only the inflated content uses the
                // localized one.
                val dialog = BottomSheet(activity)

                // ── Sheet layout ──────────────────────────────────────────────────────
                val bindingSheet = ViewSettingsSheetBinding.inflate(
                    LayoutInflater.from(localizedContext)
                )
                dialog.setContentView(bindingSheet.root)
                val bottomSheet = dialog.findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )
                // The same expand-and-zero-peek setup as the speed sheet, looked up after the
                // content is set.
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    behavior.setPeekHeight(0)
                }

                // ── Section visibility ────────────────────────────────────────────────
                val tracks = owner.trackItems
                // With exactly one track there is nothing to choose, so a placeholder is shown.
                // The list is set INVISIBLE rather than GONE, so it still keeps its space.
                if (tracks.size == 1) {
                    bindingSheet.rvAudioTracksEmpty.visibility = View.VISIBLE
                    bindingSheet.rvAudioTracks.visibility = View.INVISIBLE
                } else {
                    // Both zero tracks and two or more tracks land here, so an empty list shows
                    // without the placeholder.
                    bindingSheet.rvAudioTracksEmpty.visibility = View.GONE
                    bindingSheet.rvAudioTracks.visibility = View.VISIBLE
                }

                // These labels always read left to right, even when the app language lays out
                // right to left.
                bindingSheet.tvQualityTypeArray.textDirection = View.TEXT_DIRECTION_LTR
                // Both labels are set after inflation, so they override whatever direction the
                // localized layout would give them.
                bindingSheet.tvFormatTypeArray.textDirection = View.TEXT_DIRECTION_LTR

                // These refs are shared with the adapter callbacks and the save listener. Picks
                // made in the sheet stay pending until Save reads them.
                val selectedSubtitle = Ref.ObjectRef<String?>()
                // Starts from the subtitle now in use, so Save with no new pick keeps it.
                selectedSubtitle.element = owner.subtitleUrl
                val activeSelection = Ref.ObjectRef<TrackItem?>()
                // Tracks are matched on their language field. With no selected id, or no match,
                // the pending audio pick starts null.
                activeSelection.element = tracks.firstOrNull { it.language == owner.selectedAudioId }

                // The explicit audio choice wins. The preferred id is only used when nothing is
                // selected.
                val computeActive = owner.selectedAudioId ?: owner.preferredAudioId
                val state = Ref.BooleanRef()
                // Starts true, so a Save before any audio tap passes true; each audio tap replaces
                // it with the flag the adapter reports.
                state.element = true
                // The adapter marks computeActive. For example, with no selected id and a
                // preferred id set, the preferred track is marked.
                val audioAdapter = TrackAdapter(tracks, computeActive) { track, selected ->
                    activeSelection.element = track
                    state.element = selected
                }
                // Replaces any adapter left on the owner by an earlier sheet, so later calls
                // through owner reach this one.
                owner.audioAdapter = audioAdapter

                // A null list becomes empty, so the adapter always gets a list.
                val subtitleTracks: List<SubtitleTrack> = owner.subtitleTracks ?: emptyList()
                // A row tap and a header tap both go through selectSubtitle; the header passes
                // null to choose no subtitle.
                val subtitleAdapter = SubtitleAdapter(
                    items        = subtitleTracks,
                    selectedCode = owner.subtitleUrl,
                    onSelect     = { url: String? ->
                        selectSubtitle(url, selectedSubtitle, owner)
                    },
                    onHeaderClick = {
                        selectSubtitle(null, selectedSubtitle, owner)
                    }
                )
                owner.subtitleAdapter = subtitleAdapter

                // The adapters are read back from owner after being stored there, so the sheet
                // shows whatever owner holds.
                bindingSheet.rvAudioTracks.adapter    = owner.audioAdapter
                bindingSheet.rlSubtitleTracks.adapter = owner.subtitleAdapter
                // Back only dismisses, so the picks held in the refs are dropped without being
                // applied.
                bindingSheet.tvBack.setOnClickListener { dialog.dismiss() }
                // Save gets the same ref objects the callbacks write, so it reads the latest picks
                // at tap time.
                bindingSheet.tvSave.setOnClickListener(
                    SettingsApplyClickListener(
                        activeSelection,
                        selectedSubtitle,
                        owner,
                        dialog,
                        state
                    )
                )
                dialog.show()
            }
        }
    }

}

// A picked speed is applied at once and closes the sheet.
private fun selectSpeed(speed: Float, owner: DalvivioPlayerView, dialog: BottomSheet) {
    // The speed is applied before the sheet closes, so dismissing never loses the pick.
    owner.setVideoSpeedPublic(speed)
    dialog.dismiss()
}

// A picked subtitle (null for none) waits for Save; the list marks it meanwhile.
private fun selectSubtitle(url: String?, selectedSubtitle: Ref.ObjectRef<String?>, owner: DalvivioPlayerView) {
    selectedSubtitle.element = url
    // Marks the row through the adapter stored on owner, which is the one the open sheet attached.
    owner.subtitleAdapter.setSelectedCode(url)
}
