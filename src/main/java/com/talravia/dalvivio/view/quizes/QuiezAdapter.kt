/*
 * Lists quiz answers as checkable rows with single-choice behaviour. Binding shows each answer's
 * text in Arabic or English by the saved language and mirrors its checked flag. A row click marks
 * only that answer in the shared list and reports its position to the caller.
 */
package com.talravia.dalvivio.view.quizes

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.recyclerview.widget.RecyclerView

import com.talravia.dalvivio.R
import com.talravia.dalvivio.data.api.Answer
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper

class QuiezAdapter(context: Context, val list: List<Answer>, val itemClick: (Int) -> Unit) :
    RecyclerView.Adapter<QuiezAdapter.MyHolder>() {
    var prefrences: AppPreferencesHelper? = AppPreferencesHelper(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuiezAdapter.MyHolder {
        var v =
            LayoutInflater.from(parent.context).inflate(R.layout.answer_item, parent, false)
        return MyHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: QuiezAdapter.MyHolder, position: Int) {
        // Only ar picks Arabic; any other or missing language falls back to English.
        if (prefrences?.userLanguage == "ar") {
            holder.itemView.findViewById<CheckedTextView>(R.id.answer).text =
                list[position].contentAr
        } else {
            holder.itemView.findViewById<CheckedTextView>(R.id.answer).text =
                list[position].contentEn
        }
        holder.itemView.findViewById<CheckedTextView>(R.id.answer).isChecked =
            list[position].checked
        Log.v("testItems", list[position].checked.toString() + "  " + list[position].contentAr)


    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // Clears every flag first so at most one answer stays checked. The adapter does
                // not redraw rows itself, so visible check marks change only when the itemClick
                // callback or a later bind refreshes them.
                list.forEach { it.checked = false }
                list[adapterPosition].checked = true
                itemClick(adapterPosition)
            }
        }
    }
}
