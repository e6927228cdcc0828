/*
 * Binds each CommentDto to a comment_row layout through data binding. The date text is filled
 * separately: the Arabic date for the stored language "ar", the English date otherwise. Taps on a
 * row's menu icon are reported through itemClick. The list is read-only here; the owner changes it
 * and sends the matching notify calls.
 */
package com.talravia.dalvivio.view.comments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.data.api.entities.categories.CommentDto
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.databinding.CommentRowBinding

class CommentsRecyclerAdapter(
    val list: List<CommentDto>,
    val itemClick: (CommentDto) -> Unit
) : RecyclerView.Adapter<CommentsRecyclerAdapter.MyHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder, which always runs for a holder before that
     * holder is bound.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        context = parent.context
        return MyHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.comment_row, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = list[position]
        // A new preferences helper is made on each bind, so a language change shows on the next
        // rebind.
        if (AppPreferencesHelper(context).userLanguage == "ar") {
            holder.itemView.findViewById<TextView>(R.id.date).text = item.dateAr
        } else {
            holder.itemView.findViewById<TextView>(R.id.date).text = item.dateEn
        }
        holder.commentRowBinding.data = item

    }

    inner class MyHolder(val commentRowBinding: CommentRowBinding) :
        RecyclerView.ViewHolder(commentRowBinding.root) {
        init {
            // The listener is attached once per holder and reads the position at tap time, because
            // holders are reused for other rows.
            commentRowBinding.root.findViewById<ImageView>(R.id.menu).setOnClickListener {
                val position = this@MyHolder.adapterPosition
                // NO_POSITION is returned when the holder is not bound to an adapter position, and
                // such taps are ignored.
                if (position != RecyclerView.NO_POSITION) itemClick(list[position])
            }
        }
    }
}
