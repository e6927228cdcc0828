/*
 * Shows the terms text fetched by the injected view model. A spinner is toggled from the view
 * model's state stream, and the English or Arabic text is picked by the saved user language.
 * Injection must run in onCreate before the view model is touched; then the fetch starts and both
 * LiveData streams are observed for this activity's lifecycle.
 */
package com.talravia.dalvivio.view.policies

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer

import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.BaseActivity
import com.talravia.dalvivio.commons.StateHolder
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.databinding.TermsScreenBinding
import com.talravia.dalvivio.view.more.terms.TermsViewModel

import javax.inject.Inject

class PoliciesActivity : BaseActivity<TermsScreenBinding>() {
    @Inject
    lateinit var termsViewModel: TermsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TermsViewModel>
    override fun resourceId(): Int {
        return R.layout.terms_screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit fields; reading them before this throws.
        DalvivioApp.appComponent.inject(this)
        // Starting the fetch before observing is fine, since LiveData delivers its latest value
        // once the observer becomes active.
        termsViewModel.getTermsAndConditions()
        observe()
        findViewById<LinearLayout>(R.id.backLayout).setOnClickListener {
            onBackPressed()
        }
    }


    private fun observe() {
        termsViewModel.stateHolderLiveData.observe(this, Observer {
            // States other than loading and stop-loading leave the spinner as it is.
            when (it.state) {
                StateHolder.STATE.STOP_LOADING -> {
                    findViewById<ContentLoadingProgressBar>(R.id.loading).visibility = View.GONE
                }
                StateHolder.STATE.LOADING -> {
                    findViewById<ContentLoadingProgressBar>(R.id.loading).visibility = View.VISIBLE
                }
                else -> {
                }
            }
        })
        termsViewModel.getTermsLiveData().observe(this) {
            // Only the exact code en selects English; any other stored value shows the Arabic
            // text.
            if (AppPreferencesHelper(this).userLanguage == "en") {
                findViewById<TextView>(R.id.termsTextView).text = it.text_en
            } else {
                findViewById<TextView>(R.id.termsTextView).text = it.text_ar
            }
        }
    }
}
