/*
 * Provides the last tutorial page, whose two tap targets hand control to the hosting
 * TutorialScreen: the sign-up button and the login frame each call into that parent controller.
 */
package com.talravia.dalvivio.view.auth.tutorial.screens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.base.BaseController

class ThirdFragment : BaseController() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val v = super.onCreateView(inflater, container)
        initView(v)
        return v
    }

    private fun initView(v: View) {

        // The cast to TutorialScreen happens at click time, so this page must be a child of a
        // TutorialScreen or the tap throws ClassCastException; the !! throws at setup if the
        // layout lacks the id.
        v.findViewById<Button>(R.id.signUpButton)!!.setOnClickListener {
            (parentController as TutorialScreen).setSignUpScreenSelected()
        }

        v.findViewById<FrameLayout>(R.id.loginFrameLayout)!!.setOnClickListener {
            (parentController as TutorialScreen).onLoginFrameClicked()
        }

    }

    override fun getLayout(): Int {
        return R.layout.fragment_third
    }
}
