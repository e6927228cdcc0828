/*
 * A redirect screen with no layout of its own: onCreate injects its fields, starts
 * ForgetNewActivity and finishes at once, so going back from the reset screen skips this one.
 */
package com.talravia.dalvivio.view.forgetpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.view.forgetNew.ForgetNewActivity
import javax.inject.Inject

/**
 * The older sign-in screen's way to a password reset: the reset is the current
 * ForgetNewActivity, which this screen opens in its place.
 */
class ForgetPasswordActivity : AppCompatActivity() {

    companion object {
        /** [type] says how the user signs in ("phone" or "email"). */
        fun newIntent(context: Context, type: String): Intent =
            Intent(context, ForgetPasswordActivity::class.java).putExtra("type", type)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ForgetPasswordViewModel>

    @Inject
    lateinit var forgetPasswordViewModel: ForgetPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DalvivioApp.appComponent.inject(this)
        // Calling finish right after startActivity removes this screen from the back stack while
        // the new one opens.
        startActivity(Intent(this, ForgetNewActivity::class.java))
        finish()
    }
}
