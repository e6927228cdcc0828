/*
 * Shows the terms and conditions text and its loading indicator. onCreateView injects
 * dependencies, inflates the binding, registers this controller as the view model's navigator,
 * wires the back button and subscribes to the view model's terms and loading-state LiveData.
 * Later, onAttach checks connectivity and either shows an error dialog or asks the view model to
 * fetch the terms. The fetched response returns through the observed LiveData into termsTextView,
 * and the delayed callback uses the view model injected in onCreateView.
 */
package com.talravia.dalvivio.view.more.terms

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.StateHolder
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.data.api.entities.user.TermsResponse
import com.talravia.dalvivio.databinding.TermsScreenBinding
import com.talravia.dalvivio.view.main.MainActivity
import kotlinx.android.synthetic.main.terms_screen.view.*
import javax.inject.Inject

class TermsAndConditionsFragment : BaseController(), TermsNavigator {

    private lateinit var binding: TermsScreenBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TermsViewModel>

    @Inject
    lateinit var termsViewModel: TermsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // Injection must come first: termsViewModel is lateinit, so reading it in
        // setBindingVariable or observeViewModel before this line throws
        // UninitializedPropertyAccessException.
        DalvivioApp.appComponent.inject(this)
        val mBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayout(), container, false)
        // The cast holds only because getLayout returns terms_screen, whose generated binding is
        // TermsScreenBinding; pointing getLayout at another layout makes this throw
        // ClassCastException.
        binding = mBinding as TermsScreenBinding
        val rootView = binding.root
        setBindingVariable()
        initUI(rootView)
        observeViewModel(rootView)
        return rootView
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Load the terms on the main thread after a 500 millisecond delay.
        Handler().postDelayed(
            {
                // Without a connection no request is made and the error dialog is shown instead;
                // the literal message is used only when the controller has no context at that
                // moment.
                if (!isNetworkConnected()) {
                    onError(
                        if (context != null) {
                            context!!.getString(R.string.check_your_internet)
                        } else {
                            "Check your internet connection !"
                        }
                    )
                } else {
                    // The result is not returned here; it arrives through the terms LiveData
                    // observed in observeViewModel.
                    termsViewModel.getTermsAndConditions()
                }
            }, (500).toLong()
        )
    }

    private fun setBindingVariable() {
        termsViewModel.setNavigator(this)
    }

    private fun initUI(view: View) {
        binding.backLayout.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun observeViewModel(view: View) {
        termsViewModel.getTermsLiveData()
            .observe(this, Observer<TermsResponse> { t: TermsResponse ->
                if (activity is MainActivity) {

                    // In either branch of the activity check, a user language of exactly "en"
                    // shows text_en and any other value, such as "ar", shows text_ar.
                    if(termsViewModel.getUserLanguage()=="en"){

                        view.termsTextView.text = t.text_en

                    }else {

                        view.termsTextView.text = t.text_ar
                    }

                } else {

                    if(termsViewModel.getUserLanguage()=="en"){

                        view.termsTextView.text = t.text_en
                    }
                    else{
                        view.termsTextView.text = t.text_ar
                    }
                }
            })

        // Only the two loading states change the view; any other state leaves the indicator as it
        // is.
        termsViewModel.stateHolderLiveData
            .observe(this, Observer<StateHolder> { state ->
                when (state.state) {
                    StateHolder.STATE.STOP_LOADING -> {
                        view.loading.hide()
                    }
                    StateHolder.STATE.LOADING -> {
                        view.loading.show()

                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Shows a dismissible dialog only while the controller has an activity; with none the message
     * is dropped, and the title is null if the context is gone.
     */
    fun onError(errorMessage: String) {
        if (activity != null) {
            val dialog = MaterialDialog(activity!!)
            dialog.title(text = context?.getString(R.string.error))
            dialog.message(text = errorMessage)
            dialog.positiveButton(R.string.ok) {
                it.dismiss()
            }
            dialog.show()
        }
    }

    override fun getLayout(): Int =
        R.layout.terms_screen
}
