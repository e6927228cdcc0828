package com.talravia.dalvivio.view.listdialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.masteradapter.MasterAdapter
import com.talravia.dalvivio.commons.masteradapter.RecyclerExtensions.setUp
import com.talravia.dalvivio.data.api.entities.categories.BlurredDialogViewEntity

/**
 * Fullscreen list dialog with layout of title at the top and options in a list underneath
 */
class GenresListDialog(mContext: Context) : Dialog(mContext) {


    private lateinit var itemsAdapter: MasterAdapter<in BlurredDialogViewEntity>

    /**
     * Default handler only closes the dialog, used when setOnItemClicked is never called.
     */
    private var onItemClicked: (selectedGenre: BlurredDialogViewEntity) -> Unit = { this.dismiss() }

    /**
     * Empty until setTitle is called; show() then falls back to the all-genres title.
     */
    private var dialogTitle: String = ""

    init {
        // Has to run before the content view is set, which is why it sits in init rather than
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * Set the title text for this dialog's window.
     *
     * @param title The new text to display in the title.
     */
    fun setTitle(title: String) {
        dialogTitle = title

    }

    /**
     * Set the list of items to inflate
     *
     * @param listOfStrings(List<BlurredDialogViewEntity>): The list of items to show
     * @param langauge: "en" shows the English names, anything else the Arabic ones
     */
    fun setList(listOfStrings: List<BlurredDialogViewEntity>, langauge: String) {
        // findViewById needs the content view from onCreate, so setList only works once the dialog
        // is created, in practice after show().
        itemsAdapter = findViewById<RecyclerView>(R.id.stringsRecyclerView).setUp(
            ArrayList(), bindHolder = { item ->

                if (langauge == "en")
                    findViewById<TextView>(R.id.itemValueTextView).text = item.name_en
                else
                    findViewById<TextView>(R.id.itemValueTextView).text = item.name_ar
            },

            { _ ->

                onItemClicked(this)
                // Dismissal follows the callback, so even a custom handler closes the dialog once
                // it returns.
                this@GenresListDialog.dismiss()

            })

        setItems(listOfStrings)
    }


    /**
     * Needs itemsAdapter, so it is only reached through setList.
     */
    private fun setItems(listOfStrings: List<BlurredDialogViewEntity>) {
        itemsAdapter.update(listOfStrings)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.full_screen_dialog)
        setCancelable(true)

    }

    override fun show() {
        super.show()

        // Window attributes are changed after super.show() so the full-screen size applies to the
        // window now on screen.
        val params = WindowManager.LayoutParams()
        val window = window
        if (window != null) {
            params.copyFrom(window.attributes)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }


        this.findViewById<ImageView>(R.id.closeIcon).setOnClickListener {
            dismiss()

        }

        // An empty title falls back to the generic all-genres string.
        if (dialogTitle.isNotEmpty()) {
            this.findViewById<TextView>(R.id.categoriesTitle).setText(dialogTitle)
        } else {
            this.findViewById<TextView>(R.id.categoriesTitle).setText(context.getString(R.string.all_genres))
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


}
