/*
 * Profile screen that shows the user's name, email, gender, birth date and phone from
 * ProfileViewModel and opens the edit profile screen. Views are built in onCreateView, and a fresh
 * profile fetch starts on each attach. When that fetch succeeds, the view model calls
 * updateUserData, which reruns initUI to refill the fields. The fragment registers itself as the
 * view model's navigator so that these callbacks reach it.
 */
package com.talravia.dalvivio.view.more.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.data.local.pref.LoggedInMode
import com.talravia.dalvivio.databinding.ProfileFragmentBinding
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.more.editprofile.EditProfileFragment

import javax.inject.Inject

class ProfileFragment : BaseController(),
    ProfileNavigator {
    override fun getLayout(): Int =
        R.layout.profile_fragment

    override fun updateUserData() {
        initUI()
    }

    @Inject
    lateinit var profileViewModel: ProfileViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProfileViewModel>
    private lateinit var binding: ProfileFragmentBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // Injection must come first, because profileViewModel and viewModelFactory are lateinit
        // and the calls below would throw if either were read before being set.
        DalvivioApp.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        val root = binding.root
        setBindingVariable()
        initUI()
        return root
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Starts the network fetch; its result arrives later through updateUserData rather than
        // here.
        profileViewModel.getProfileData()

    }

    private fun setBindingVariable() {
        profileViewModel.setNavigator(this)
    }

    private fun initUI() {
        binding.backLayout.setOnClickListener { activity?.onBackPressed() }
        // Nothing in this method sets the row back to visible, so once hidden it stays hidden for
        // this view.
        if (profileViewModel.getLoggedInMode() == LoggedInMode.LOGGED_IN_MODE_FB.type)
            binding.changePasswordTextView.visibility = View.GONE
        binding.changePasswordTextView.setOnClickListener { }
        binding.editProfileLayout.setOnClickListener {
            // As the settings' edit row: the editor takes the account's details once they are in.
            profileViewModel.moreDataModel?.let {
                // This is reached only after a fetch has filled moreDataModel, so taps before then
                // do nothing; the cast below requires the host to be a MainActivity.
                val frag = EditProfileFragment()
                frag.setProfileDataView(it)
                (activity as MainActivity).addFragment(frag)
            }
        }

        profileViewModel.getUserData()
        if (profileViewModel.getUserData().name!= null && profileViewModel.getUserData().name!!.isNotEmpty() && profileViewModel.getUserData().name != "null")
            binding.nameTextView.text = profileViewModel.getUserData().name
        else if (profileViewModel.getUserData().email!= null && profileViewModel.getUserData().email!!.isNotEmpty() && profileViewModel.getUserData().email != "null")
            binding.nameTextView.text = profileViewModel.getUserData().email
        else if (profileViewModel.getUserData().msisdn!= null && profileViewModel.getUserData().msisdn!!.isNotEmpty() && profileViewModel.getUserData().msisdn != "null")
            binding.nameTextView.text = profileViewModel.getUserData().msisdn

        // Each detail field below is written only when its value passes the same null, empty and
        // "null" test; otherwise the view keeps what it had.
        if (profileViewModel.getUserData().name != "null" && profileViewModel.getUserData().name != null && profileViewModel.getUserData().name!!.isNotEmpty())
            binding.userNameTextView.text = profileViewModel.getUserData().name

        if (profileViewModel.getUserData().email != "null" && profileViewModel.getUserData().email != null && profileViewModel.getUserData().email!!.isNotEmpty())
            binding.emailTextView.text = profileViewModel.getUserData().email

        if (profileViewModel.getUserData().gender != "null" && profileViewModel.getUserData().gender != null && profileViewModel.getUserData().gender!!.isNotEmpty())
            binding.genderTextView.text = profileViewModel.getUserData().gender
        // The birth date also treats "0001-01-01" as unset.
        if (profileViewModel.getUserData().dateOfBirth != "null" && profileViewModel.getUserData().dateOfBirth != "0001-01-01" && profileViewModel.getUserData().dateOfBirth != null && profileViewModel.getUserData().dateOfBirth!!.isNotEmpty())
            binding.birthDateTextView.text = profileViewModel.getUserData().dateOfBirth

        if (profileViewModel.getUserData().msisdn != "null" && profileViewModel.getUserData().msisdn != null && profileViewModel.getUserData().msisdn!!.isNotEmpty())
            binding.phoneNumberTextView.text = profileViewModel.getUserData().msisdn
    }

}
