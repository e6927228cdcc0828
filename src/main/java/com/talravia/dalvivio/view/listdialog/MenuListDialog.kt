/*
 * Shows a full-screen list of menu entries as a BaseController screen, converting each MenuItem
 * into a BlurredDialogViewEntity row. Callers pass the list, language and click handler before the
 * view is created. onCreateView then builds the recycler from the stored itemsList and language.
 * Tapping a row requests back navigation and then passes the row's entity to onItemClicked, while
 * the close icon only goes back.
 */
package com.talravia.dalvivio.view.listdialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.commons.masteradapter.MasterAdapter
import com.talravia.dalvivio.commons.masteradapter.RecyclerExtensions.setUp
import com.talravia.dalvivio.data.api.entities.categories.BlurredDialogViewEntity
import com.talravia.dalvivio.data.api.entities.slider.MenuItem

/**
 * Fullscreen list screen with options in a list
 */
class MenuListDialog : BaseController() {

    private lateinit var itemsAdapter: MasterAdapter<in BlurredDialogViewEntity>

    private var onItemClicked: (selectedGenre: BlurredDialogViewEntity) -> Unit = { activity?.onBackPressed() }
    /**
     * Stays empty until setList is called; any value other than "en", including this empty
     * default, binds name_ar.
     */
    private var langauge: String = ""
    /**
     * setList appends to this list and never clears it, so calling it twice with the same items
     * shows each entry twice.
     */
    private val itemsList = mutableListOf<BlurredDialogViewEntity>()

    /**
     * Set the list of menu items to inflate
     *
     * @param listOfStrings(List<MenuItem>): The list of menu items to show
     * @param userLanguage: "en" shows the English names, anything else the Arabic ones
     */
    fun setList(listOfStrings: List<MenuItem>, userLanguage: String) {
        setItems(listOfStrings)
        langauge = userLanguage
    }


    /**
     * Copies id, name and name_ar positionally into a BlurredDialogViewEntity for each item,
     * keeping input order.
     */
    private fun setItems(listOfStrings: List<MenuItem>) {
        for (item in listOfStrings) {
            itemsList.add(
                BlurredDialogViewEntity(
                    item.id,
                    item.name,
                    item.name_ar
                )
            )
        }
    }


    /**
     * Inflates the layout through BaseController, then wires up the list and the close icon; the
     * icon goes back the same way a row tap does but calls no handler.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val rootView = super.onCreateView(inflater, container)
        this.initRecyclerView(rootView)
        rootView.findViewById<ImageView>(R.id.closeIcon).setOnClickListener {
            activity?.onBackPressed()
        }
        return rootView
    }

    private fun initRecyclerView(rootView: View) {
        itemsAdapter = rootView.findViewById<RecyclerView>(R.id.stringsRecyclerView).setUp(
            ArrayList(), bindHolder = { item ->
                if (langauge == "en")
                    findViewById<TextView>(R.id.itemValueTextView).text = item.name_en
                else
                    findViewById<TextView>(R.id.itemValueTextView).text = item.name_ar
            },

            { _ ->
                activity?.onBackPressed()
                // Here `this` is the tapped row's entity, which is handed to the handler after
                // back navigation has been requested.
                onItemClicked(this)
            })

        // This is the only place itemsList reaches the adapter, so setList has to run before the
        // view is created.
        itemsAdapter.update(itemsList)

        // Stretches the host activity's window to full width and height with a transparent
        // background; if the controller has no activity, nothing changes.
        val params = WindowManager.LayoutParams()
        val window = activity?.window
        if (window != null) {
            params.copyFrom(window.attributes)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Set the lambda fun that will be invoked when item selected
     *
     * @param onSuccess((BlurredDialogViewEntity)->Unit): lambda function to invoke when the item in the list is pressed
     */
    fun setOnItemClicked(onSuccess: (selectedGenre: BlurredDialogViewEntity) -> Unit) {
        this.onItemClicked = onSuccess
    }

    /**
     * This is the layout in which stringsRecyclerView, closeIcon and itemValueTextView are looked
     * up above.
     */
    override fun getLayout(): Int {
        return R.layout.full_screen_dialog
    }
}
