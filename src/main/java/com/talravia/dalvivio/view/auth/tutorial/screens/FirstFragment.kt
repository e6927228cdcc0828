/*
 * Provides a tutorial page controller: onCreateView takes the view built by the base controller,
 * hands it to initView, which attaches nothing, and returns it unchanged.
 */
package com.talravia.dalvivio.view.auth.tutorial.screens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.base.BaseController

class FirstFragment : BaseController() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val v = super.onCreateView(inflater, container)
        initView(v)
        return v
    }

    /**
     * Empty, so this page adds no listeners or bindings to its layout.
     */
    private fun initView(v: View) {}

    override fun getLayout(): Int {
        return R.layout.fragment_steps
    }
}
