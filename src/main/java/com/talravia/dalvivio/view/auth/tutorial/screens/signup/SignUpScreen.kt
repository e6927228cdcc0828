/*
 * Declares the tutorial sign-up page as a BaseController whose view model and view-model factory
 * are filled in by field injection; getLayout returns the layout resource it uses.
 */
package com.talravia.dalvivio.view.auth.tutorial.screens.signup

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.base.BaseController
import javax.inject.Inject

/**
 * The tutorial's sign-up page as the Dagger graph knows it: its view model is injected; its own
 * layout and form are not in the sources, so it shows the plain sign_up_screen layout.
 */
class SignUpScreen : BaseController() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SignUpViewModel>

    @Inject
    lateinit var signUpViewModel: SignUpViewModel

    override fun getLayout(): Int = R.layout.sign_up_screen
}
