/*
 * Edits the user's email, name, phone number and profile color. The form is filled from a
 * MoreDataModel handed in before attach, and the result is sent through the injected view model.
 * The host must call setProfileDataView first. onCreateView injects dependencies and registers
 * this fragment as the view model's navigator, and onAttach fills in and wires up the form. The
 * color comes back from ColorActivity through onActivityResult, and the save outcome arrives
 * through onSuccess or onFailure.
 */
package com.talravia.dalvivio.view.more.editprofile

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.commons.extensions.isEmailValid
import com.talravia.dalvivio.data.api.entities.MoreDataModel
import com.talravia.dalvivio.data.api.entities.user.User
import com.talravia.dalvivio.data.local.pref.LoggedInMode
import com.talravia.dalvivio.payment.ToastMaker
import com.talravia.dalvivio.view.main.MainActivity
import kotlinx.android.synthetic.main.edit_profile_fragment.view.*
import java.util.Calendar
import javax.inject.Inject

class EditProfileFragment : BaseController(), EditProfileNavigator {

    lateinit var mainView: View

    /**
     * It must be set through setProfileDataView before onAttach runs, because setProfileData reads
     * it there; otherwise lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var moreDataModel: MoreDataModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<EditProfileViewModel>
    @Inject
    lateinit var profileViewModel: EditProfileViewModel

    /**
     * Null until a color is picked. While null, the model's own color is shown, and null is passed
     * to User on save.
     */
    var selectedColor: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {
        // The view must exist and injection must finish before setBindingVariable runs, because
        // that method reads the lateinit profileViewModel.
        mainView = super.onCreateView(inflater, container)
        DalvivioApp.appComponent.inject(this)
        setBindingVariable()
        return mainView
    }

    private fun setBindingVariable() {
        profileViewModel!!.setNavigator(this)
    }


    override fun onAttach(view: View) {
        super.onAttach(view)
        initUI(view)

    }

    private fun initUI(rootView: View) {

        // Links the picker to the phone field so that fullNumber, read in getUserPhoneNumber,
        // combines the selected country code with the typed digits.
        rootView.countryCodePicker.registerCarrierNumberEditText(rootView.phoneEditText)

        setProfileData(rootView)
        // Only the Facebook login mode explicitly enables the phone field and the country picker
        // here; other modes keep whatever state the layout gives them.
        if (profileViewModel.getLoggedInMode() == LoggedInMode.LOGGED_IN_MODE_FB.type) {
            rootView.phoneEditText.isEnabled = true
            rootView.countryCodePicker.isEnabled = true
            rootView.countryCodePicker.isClickable = true

        }


        rootView.confirmButton.setOnClickListener {
            // Connectivity is checked before validation, so an offline user sees the internet
            // error even if the form is also invalid.
            if (!isNetworkConnected()) {
                onFailure(rootView.context?.getString(R.string.check_your_internet) ?: "Check your internet connection !")
            }else if (validateData(rootView)) {
                profileViewModel.editProfile(getUser(rootView))
            }
        }

        rootView.backLayout.setOnClickListener {
            activity?.onBackPressed()
        }
        rootView.changeColor.setOnClickListener {
            // Request code 20 pairs with ColorActivity, which returns the picked string in the
            // "color" extra.
            startActivityForResult(Intent(activity, ColorActivity::class.java), 20)
            activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request and result codes are not checked; any returned intent with a "color" extra
        // replaces selectedColor. The new value is sent with the next save, and setProfileData
        // shows it the next time the form is filled.
        data?.extras?.getString("color")?.let {
            selectedColor = it
        }
    }

    private fun setProfileData(rootView: View) {

        // An account linked to Facebook or Google keeps the email it already has, so the field is
        // made read-only.
        if (moreDataModel.facebookConnected || moreDataModel.googleConnected) {
            rootView.emailTextView.isEnabled = false
        }

        rootView.emailTextView.setText(moreDataModel.email ?: "")
        rootView.nameTextView.setText(moreDataModel.name ?: "")
        rootView.profileImgColor.setColorFilter(
            Color.parseColor(
                selectedColor ?: moreDataModel.profileBGColor
            )
        )
        // Removes the plus sign so toInt can parse the code: "+20" becomes "20", then 20. This
        // also changes the shared model, so later readers see the code without "+".
        if (moreDataModel.countryCode.contains("+")) {
            moreDataModel.countryCode = moreDataModel.countryCode.replace("+", "")
        }

        // toInt throws NumberFormatException if the code is empty or still contains non-digits.
        rootView.countryCodePicker.setCountryForPhoneCode(moreDataModel.countryCode.toInt())

        if (!TextUtils.isEmpty(moreDataModel.msisdn)) {
            // replaceFirst removes the first occurrence of the code wherever it appears, not only
            // at the start. For example, with code "20", "20123" becomes "123".
            rootView.phoneEditText.setText(moreDataModel.msisdn!!.replaceFirst(moreDataModel.countryCode, ""))
        }
    }


    /**
     * Stops at the first failing check, so only one field shows an error at a time. An empty email
     * passes, and a user name of 26 characters or more fails.
     */
    private fun validateData(rootView: View): Boolean {

        if (rootView.emailTextView.text.toString().isNotEmpty() && !rootView.emailTextView.text.toString().isEmailValid()) {
            rootView.emailTextView.error = rootView.context?.getString(R.string.enter_a_valid_email)
            return false
        }

        if (rootView.userNameTextView.text.toString().length > 25) {
            rootView.userNameTextView.error = getString(R.string.enter_valid_user_name_err)
            return false
        }

        return true
    }

    private fun setUserData(rootView: View) {

        if (profileViewModel.getUserData().name != "null" && profileViewModel.getUserData().name?.isNotEmpty() == true) {
            rootView.userNameTextView.setText(profileViewModel.getUserData().name)
        }


        if (profileViewModel.getUserData().email != "null" && profileViewModel.getUserData().email?.isNotEmpty() == true) {
            rootView.emailTextView.setText(profileViewModel.getUserData().email)
        }


        if (profileViewModel.getUserData().dateOfBirth != "null" && profileViewModel.getUserData().dateOfBirth != "0001-01-01"
            && profileViewModel.getUserData().dateOfBirth?.isNotEmpty() == true
        ) {
            rootView.birthDateTextView.setText(profileViewModel.getUserData().dateOfBirth)
        }
        if (profileViewModel.getUserData().msisdn != "null" && profileViewModel.getUserData().msisdn?.isNotEmpty() == true) {
            rootView.phoneEditText.setText(profileViewModel.getUserData().msisdn)
        }
    }


    private fun setGenderSpinner(rootView: View) {
        val genderAdapter = ArrayAdapter<String>(
            rootView.context,
            R.layout.spinner_item,
            rootView.context.resources.getStringArray(R.array.gender_array)
        )
        rootView.genderSpinner.adapter = genderAdapter

        if (profileViewModel.getUserData().gender != "null" && profileViewModel.getUserData().gender?.isNotEmpty() == true) {
            val spinnerPosition: Int = genderAdapter.getPosition(profileViewModel.getUserData().gender)
            rootView.genderSpinner.setSelection(spinnerPosition)

        }
    }

    /**
     * Blank email, phone and name are sent as the literal string "null", not as Kotlin null. The
     * phone value is the picker's full number, country code included.
     */
    private fun getUser(rootView: View): User {
        val email =
            if (rootView.emailTextView.text.toString().isNotEmpty()) rootView.emailTextView.text.toString() else "null"
        val phoneNumber =
            if (rootView.phoneEditText.text.toString().isNotEmpty()) getUserPhoneNumber(rootView = rootView) else "null"
        val name =
            if (rootView.nameTextView.text.toString().isNotEmpty()) rootView.nameTextView.text.toString() else "null"
        // The numeric code and the country's name code are read from the picker at save time, so
        // they follow the user's current selection.
        val codeNumber: String = rootView.countryCodePicker.selectedCountryCode
        val codeName: String = rootView.countryCodePicker.selectedCountryNameCode
        return User(
            email,
            null,
            null,
            "2",
            name,
            selectedColor,
            null,
            null,
            null,
            phoneNumber,
            countryCode = codeNumber,
            countryName = codeName
        )
    }

    lateinit var date: DatePickerDialog.OnDateSetListener
    var myCalendar = Calendar.getInstance()
    private fun displayDatePicker(rootView: View) {
        date =
            DatePickerDialog.OnDateSetListener { view, year, month, day ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, day)
                updateDate(rootView, year, month, day)
            }
        rootView.birthDateTextView.setOnClickListener {
            activity?.let {
                val datePickerDialog = DatePickerDialog(
                    it, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)
                )
                datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
                datePickerDialog.show()
            }

        }
    }


    private fun updateDate(rootView: View, year: Int, month: Int, day: Int) {
        val selectedYear = covertToFormattedNumber(year)
        val selectedDay = covertToFormattedNumber(day)
        val selectedMonth = covertToFormattedNumber(month)
        rootView.birthDateTextView.setText("$selectedYear-$selectedMonth-$selectedDay")
    }

    private fun covertToFormattedNumber(number: Int): String {
        if (number < 10) {
            return "0$number"
        } else {
            return number.toString()
        }
    }


    private fun getUserPhoneNumber(rootView: View): String {
        return rootView.countryCodePicker.fullNumber
    }

    fun setProfileDataView(moreDataModel: MoreDataModel) {
        this.moreDataModel = moreDataModel
    }

    override fun getLayout(): Int {
        return R.layout.edit_profile_fragment
    }

    /**
     * Assumes the host activity is MainActivity; any other host throws ClassCastException. The
     * activity refreshes its data before going back.
     */
    override fun onSuccess() {
        activity?.let {
            (it as MainActivity).getUpdatedData()
            ToastMaker.displayLongToast(it, "Profile updated successfully ...")
            it.onBackPressed()
        }
    }

    /**
     * Reports both offline errors raised in this fragment and save errors from the view model, in
     * a dismissible dialog.
     */
    override fun onFailure(error: String) {
        activity?.let {
            MaterialDialog(it).show {
                title(text = it.getString(R.string.error))
                message(text = error)
                positiveButton(R.string.ok) {
                    it.dismiss()
                }
            }
        }
    }
}
