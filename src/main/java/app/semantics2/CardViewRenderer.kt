package app.semantics2

import android.view.View
import androidx.cardview.widget.CardView
import app.frame.Dimensions
import app.snapshot.DrawableOptions
import app.snapshot.Skeleton

/** Records [CardView]'s background and tags it as shadowed when the card elevation is at least 5dp. */
open class CardViewRenderer : FrameLayoutClass() {

    override fun getViewClass(): Class<*>? = try {
        CardView.f  // touch a static member to check the class is usable
        CardView::class.java
    } catch (_: Exception) { null } catch (_: LinkageError) { null }

    private val recorder = RecordingCanvas()

    final override fun collectShapes(view: View, list: ArrayList<Skeleton>) {
        if (view !is CardView) return

        // recorder.shapes is the live list that is cleared below. When there is no elevation,
        // list2 is that same list, so addAll must come before clear.
        val shapes = recorder.shapes.also {
            // Record the card's background drawable.
            val bg = view.background
            // view.background is assumed non-null. A card without a background throws here,
            // because nothing in this method catches it.
            bg.draw(recorder)
        }

        // Elevated cards: re-tag the recorded shapes with shadow options.
        val elevation = runCatching { view.cardElevation }.getOrDefault(0f)
        val list2 = if (elevation >= elevationThreshold) shapes.map {
            it.copy(paintInfo = DrawableOptions(2))
        } else shapes
        list.addAll(list2)
        recorder.shapes.clear()
    }

    companion object {
        /**
         * 5dp converted to pixels using the display density.
         */
        private val elevationThreshold = 5f * Dimensions.density
    }
}
