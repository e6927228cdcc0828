/*
 * Provides another tutorial page controller. It works like the first page: the view from the base
 * controller passes through an empty initView and is returned with the fragment_second layout id.
 */
package com.talravia.dalvivio.view.auth.tutorial.screens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.base.BaseController

class SecondFragment : BaseController() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val v = super.onCreateView(inflater, container)
        initView(v)
        return v
    }

    /**
     * Nothing is bound here, so the page shows its layout with no click handling of its own.
     */
    private fun initView(v: View) {


    }

    override fun getLayout(): Int {
        return R.layout.fragment_second
    }
}
