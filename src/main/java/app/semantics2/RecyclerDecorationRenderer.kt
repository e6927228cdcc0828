/*
 * Replays each RecyclerView item decoration into a shared RecordingCanvas and forwards the
 * recorded shapes: onDraw output goes to collectShapes, onDrawOver output goes to
 * collectOverlayShapes. Both methods read the view's mItemDecorations and mState fields by name
 * through b_2.w. Both clear the recorder after every decoration, so the next decoration starts
 * empty.
 */
package app.semantics2

import android.support.v4.media.session.b_2
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.render.DecoratedViewRenderer
import app.snapshot.Skeleton

/**
 * Replays RecyclerView's ItemDecoration draws.
 */
open class RecyclerDecorationRenderer : DecoratedViewRenderer() {

    /**
     * Yields null when touching RecyclerView.U0 throws an Exception, so the renderer binds to no
     * class.
     */
    override val viewClass: Class<*>? = try { RecyclerView.U0; RecyclerView::class.java } catch (e: Exception) {
        null
    }

    private val recorder = RecordingCanvas()

    final override fun traversalMode(view: View) = 1

    // ══════════════════════════════════════════════════════════════
    //  Decoration rendering
    // ══════════════════════════════════════════════════════════════

    final override fun collectOverlayShapes(view: View, list: ArrayList<Skeleton>) {
        super.collectOverlayShapes(view, list)
        if (view !is RecyclerView) return

        try {
            // A null field value ends the pass with no decoration shapes; otherwise each
            // decoration's shapes are appended in list order.
            val decorations = b_2.w("mItemDecorations", view) as java.util.ArrayList<*>? ?: return
            val state = b_2.w("mState", view) as RecyclerView.State? ?: return
            for (decoration in decorations) {
                decoration as RecyclerView.ItemDecoration
                decoration.onDrawOver(recorder, view, state)
                list.addAll(recorder.shapes)
                // Clearing here keeps one decoration's shapes from being added again with the next
                // one.
                recorder.shapes.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun collectShapes(view: View, list: ArrayList<Skeleton>) {
        super.collectShapes(view, list)
        if (view !is RecyclerView) return

        try {
            val decorations = b_2.w("mItemDecorations", view) as java.util.ArrayList<*>? ?: return
            val state = b_2.w("mState", view) as RecyclerView.State? ?: return
            for (decoration in decorations) {
                decoration as RecyclerView.ItemDecoration
                decoration.onDraw(recorder, view, state)
                list.addAll(recorder.shapes)
                recorder.shapes.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
