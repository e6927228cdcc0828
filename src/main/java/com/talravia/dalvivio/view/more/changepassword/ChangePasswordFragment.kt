/*
 * An activity screen that lets the user change their password. It injects a
 * ChangePasswordViewModel, registers itself as that model's navigator, and wires the back and
 * confirm controls. On confirm, it first checks connectivity and shows an error dialog when
 * offline. Otherwise it sends the old and new passwords to the view model, which reports back
 * through onSuccess or onFailure.
 */
package com.talravia.dalvivio.view.more.changepassword

import android.os.Bundle

import com.afollestad.materialdialogs.MaterialDialog
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.BaseActivity
import com.talravia.dalvivio.commons.NetworkUtils
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.databinding.ChangePasswordFragmentBinding
import com.talravia.dalvivio.payment.ToastMaker

import javax.inject.Inject

class ChangePasswordFragment : BaseActivity<ChangePasswordFragmentBinding>(),
    ChangePasswordNavigator {

    @Inject
    lateinit var changePasswordViewModel: ChangePasswordViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ChangePasswordViewModel>

    override fun resourceId(): Int {
        return R.layout.change_password_fragment
    }

    /**
     * Shows a long confirmation toast, then leaves the screen through back navigation.
     */
    override fun onSuccess() {
        ToastMaker.displayLongToast(this, resources?.getString(R.string.password_changed))
        onBackPressed()
    }

    /**
     * Shows the error text in a dialog whose OK button dismisses it. This serves both the offline
     * check and failures reported by the view model.
     */
    override fun onFailure(error: String) {
        val dialog =
            MaterialDialog(this).show {
                title(
                    text = getString(R.string.error)
                )
                message(text = error)
                positiveButton(R.string.ok) {
                    dismiss()
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before setBindingVariable, since that reads the lateinit view model
        // and would throw if it were still uninitialized.
        DalvivioApp.appComponent.inject(this)
        setBindingVariable()

        initUI()

    }

    private fun setBindingVariable() {
        // Without this registration the view model's safe-call callbacks would reach no screen.
        changePasswordViewModel.setNavigator(this)
    }

    private fun initUI() {

        dataBinding.backLayout.setOnClickListener {
            onBackPressed()
        }

        dataBinding.confirmButton.setOnClickListener {
            if (validateData()) {
                if (!NetworkUtils.isNetworkConnected(this@ChangePasswordFragment)) {
                    onFailure(getString(R.string.check_your_internet) ?: "Check your internet connection !")
                } else {
                    // Both passwords are sent exactly as typed, with no trimming.
                    changePasswordViewModel.resetPassword(
                        dataBinding.oldPasswordEditText.text.toString(),
                        dataBinding.newPasswordEditText.text.toString()
                    )
                }
            }
        }
    }

    private fun validateData(): Boolean {
        return true
    }

}
