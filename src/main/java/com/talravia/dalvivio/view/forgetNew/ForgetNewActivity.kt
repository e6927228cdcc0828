/*
 * Runs the password-reset screen. After injection it binds the login view model into the layout,
 * routes the loading flag to a dialog and the alerts to toasts, and on the reset button hands the
 * typed e-mail to the view model. A click on the success toast dismisses it and finishes the
 * screen.
 */
package com.talravia.dalvivio.view.forgetNew

import android.os.Bundle
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.R
import com.talravia.dalvivio.base.BaseActivity
import com.talravia.dalvivio.base.loadingDialog
import com.talravia.dalvivio.base.myToast
import com.talravia.dalvivio.base.myToastWithClick
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.databinding.ActivityForgetNewBinding
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp
import javax.inject.Inject

/**
 * Asks for a password reset of the e-mail typed in; the login view model sends it, and the
 * server's answer is shown before the screen closes.
 */
class ForgetNewActivity : BaseActivity<ActivityForgetNewBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LoginNewViewModelImp>

    @Inject
    lateinit var viewModel: LoginNewViewModelImp

    override fun resourceId(): Int = R.layout.activity_forget_new

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any use of viewModel, because reading the lateinit fields
        // earlier throws.
        DalvivioApp.appComponent.inject(this)
        dataBinding.viewModel = viewModel
        viewModel.progressStatus.observe(this) { loadingDialog(it) }
        viewModel.showAlert.observe(this) { myToast(getString(it)) }
        viewModel.showStringAlert.observe(this) { myToast(it) }
        viewModel.forgotSuccess.observe(this) {
            myToastWithClick(it.message ?: "") { dialog ->
                dialog.dismiss()
                finish()
            }
        }
        dataBinding.back.setOnClickListener { onBackPressed() }
        dataBinding.resetPassword.setOnClickListener {
            // The field's text is pushed into view_emailLiveData just before the request, since
            // nothing else on this screen copies it there.
            viewModel.view_emailLiveData.value = dataBinding.email.text.toString()
            viewModel.forgotPassword()
        }
    }
}
