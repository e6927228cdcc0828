/*
 * A weakly held view paired with a WindowSnapshot listener.
 */
package ui.bitmap

import android.view.View
import app.snapshot.WindowSnapshot

class ClickableViewHolder(
    view: View,
    val listener: WindowSnapshot
) : WeakViewHolder(view)
