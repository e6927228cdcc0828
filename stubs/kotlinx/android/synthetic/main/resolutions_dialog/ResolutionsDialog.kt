// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout resolutions_dialog
package kotlinx.android.synthetic.main.resolutions_dialog.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R

/**
 * An absent view throws NullPointerException here, unlike the plugin's lookup, which gives null.
 */
val View.stringsRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.stringsRecyclerView)!!
