/*
 * Hosts the main screen as a Conductor router rooted at MainScreen, plus a NavController supplied
 * through setNav that is used only for search. onCreate injects dependencies, applies the user
 * language, sets the root if none exists and then reads the launch extras. onResume and
 * onNewIntent route notification extras by content id and click action. A NetworkStateReceiver is
 * registered in onCreate and onRestart and removed in onStop; a reconnect after a loss recreates
 * the activity, tracked by the shared FIRST_TIME_OPEN flag. A GameBall widget is set up from
 * stored preferences and refreshed by view model events.
 */
package com.talravia.dalvivio.view.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.talravia.gameball.GameBallWidget
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.LocaleUtils
import com.talravia.dalvivio.commons.NetworkStateReceiver
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.base.AnimationType
import com.talravia.dalvivio.commons.base.BaseConductorActivity
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.commons.notification.NotificationViewEntity
import com.talravia.dalvivio.data.api.entities.categories.BlurredDialogViewEntity
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.view.details.DetailsFragment
import com.talravia.dalvivio.view.home.categories.ContentItemViewEntity
import com.talravia.dalvivio.view.home.categorycontent.CategoryContentFragment
import com.talravia.dalvivio.view.main.mainscreen.MainScreen
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import com.bluelinelabs.conductor.RouterTransaction
import javax.inject.Inject

class MainActivity : BaseConductorActivity(), MainNavigator, NetworkStateReceiver.NetworkStateReceiverListener {
    @Inject lateinit var mainViewModel: MainViewModel
    lateinit var navController: NavController
    lateinit var navHostFragment: NavHostFragment
    /**
     * Replaced with a new instance on every registration, so the one unregistered in onStop is
     * always the latest one.
     */
    private var networkStateReceiver: NetworkStateReceiver? = null


    @Inject lateinit var viewModelFactory: ViewModelFactory<MainViewModel>
    /**
     * Registered in the property initializer so it exists before the activity is started, which
     * the Activity Result API requires. The grant result is ignored.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean -> }
    /**
     * Recreates only after onNetworkUnavailable has cleared the flag. The flag lives in the
     * companion, so it survives the recreate and blocks a second one until the network drops
     * again.
     */
    override fun onNetworkAvailable() {
        if (!FIRST_TIME_OPEN) {
            recreate()
            FIRST_TIME_OPEN = true
        }
    }

    override fun onNetworkUnavailable() {
        FIRST_TIME_OPEN = false
    }

    override fun getRootController(): RouterTransaction? {
        return RouterTransaction.with(MainScreen())
    }


    override fun setNav(navController: NavController) {
        this.navController = navController
    }

    /**
     * Reads the extras from the delivered intent rather than getIntent(), using the same
     * search-key and notification rules as getArgs and handleIntentDestination, but without
     * removing the extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val bundle = intent?.extras
        if (bundle != null && bundle.containsKey("key")) {
            val bundleArg = Bundle()
            bundleArg.putString("key", bundle.getString("key", ""))
            navigateToSearch(bundleArg)
        }

        val contentId = intent?.getStringExtra(CONTENT_ID)
        val clickAction = intent?.getStringExtra(CLICK_ACTION)

        // handle notification content details action
        if (contentId != null && contentId != "-1") {
            if (contentId.isNotEmpty() && clickAction != null && clickAction.isNotEmpty() && clickAction == NotificationViewEntity.ClickAction.OPEN_CONTENT_DETAILS.type) {
                val contentViewEntity = ContentItemViewEntity( id = contentId )
                val bundleNew = Bundle()
                bundleNew.putSerializable( "contentData" , contentViewEntity )
                addFragment(DetailsFragment( bundleNew ))
                return
            }
        }
        if (clickAction != null && clickAction.isNotEmpty() && clickAction == NotificationViewEntity.ClickAction.OPEN_BUNDLES.type) {
            startActivity(Intent(this,SubscriptionActivity::class.java))
        }



    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first: setup and the language lookup both read the lateinit
        // mainViewModel, which throws if it is still unset.
        DalvivioApp.appComponent.inject(this)
        setup()
        // The language is applied before super.onCreate, and again in onResume.
        LocaleUtils.changeLang(this,mainViewModel.getUserLanguage())
        super.onCreate(savedInstanceState)
        checkNotificationPermission()
        if (!router.hasRootController()) {
            val rootTransaction = getRootController()
            if(rootTransaction != null){
                router.setRoot(rootTransaction)
            }
        }
        getArgs()
        initSystemUI()
        setNetworkStateReceiver()
        setupGameBall()
        // Only on a fresh start, so a restore or a recreate triggered by onNetworkAvailable does
        // not push the deep-linked details screen again.
        if (savedInstanceState == null) handleDeepLinkIntentDestination()
    }

    private fun checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun initSystemUI() {
        window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS )
        window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both branches set the same flag. With LAYOUT_FULLSCREEN, content is laid out under
            // the transparent status bar set below.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        else{
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * When called from onCreate, navigateToSearch ignores the request unless setNav has already
     * run, because navController is still uninitialized.
     */
    private fun getArgs() {
        val bundle = intent?.extras
        if (bundle != null && bundle.containsKey("key")) {
            val bundleArg = Bundle()
            bundleArg.putString("key", bundle.getString("key", ""))
            navigateToSearch(bundleArg)
        }
    }
    /**
     * Created on first use in setupGameBall.
     */
    private val pref by lazy {
        AppPreferencesHelper(this)
    }
    private fun setupGameBall() {
        // The whole widget setup is skipped only when the stored operator equals this code. A null
        // operator does not match, so setup runs.
        if (!"41805".equals(pref.getOperator())){
            findViewById<GameBallWidget>(R.id.gameBallWidget).setLanguage(pref.userLanguage)
            val phone = pref.phone
            if (phone != null) {
                findViewById<GameBallWidget>(R.id.gameBallWidget).setPlayerUniqueId(phone)
            }

            // The first-install event is sent only while the preferences record none. The
            // watch-and-win event is sent on every setup.
            if (!pref.hasInstallEvent()){
                mainViewModel.sendFirstInstallEvent()
            }
            mainViewModel.sendWatchAndWinEvent()
            // Observers are bound to this activity's lifecycle. Only a non-null first-install
            // value refreshes the widget.
            mainViewModel.firstInstallEvent.observe(this, Observer {
                it?.let {
                    findViewById<GameBallWidget>(R.id.gameBallWidget).notifyWidget()
                }
            })
            mainViewModel.watchAndWinEvent.observe(this, Observer {
                Log.d("TAG",it.toString())
            })

        }

    }

    override fun onResume() {
        LocaleUtils.changeLang(this,mainViewModel.getUserLanguage())
        super.onResume()
        // Reads getIntent(); the notification extras are removed once read, so they are handled
        // only once.
        handleIntentDestination()
    }
    private fun handleDeepLinkIntentDestination() {
       // A null extra means the activity was not started through startContentDetails.
       if (intent.getStringExtra(CONTENT_ID_FROM_DEEP_LINK) == null){
           return
       }
        val contentViewEntity = ContentItemViewEntity( id = intent.getStringExtra(
            CONTENT_ID_FROM_DEEP_LINK))
        onItemClicked(contentViewEntity)
    }
    private fun handleIntentDestination() {
        val intent = getIntent()
        val contentId = intent?.getStringExtra(CONTENT_ID)
        val clickAction = intent?.getStringExtra(CLICK_ACTION)
        // Extras are removed before any branch runs, so an early return still consumes them.
        intent?.removeExtra(CONTENT_ID)
        intent?.removeExtra(CLICK_ACTION)

        // handle notification content details action
        if (contentId != null && contentId != "-1") {
            if (contentId.isNotEmpty() && clickAction != null && clickAction.isNotEmpty() && clickAction == NotificationViewEntity.ClickAction.OPEN_CONTENT_DETAILS.type) {
                val contentViewEntity = ContentItemViewEntity( id = contentId )
                val bundleNew = Bundle()
                bundleNew.putSerializable( "contentData" , contentViewEntity )

                // Nothing is added when no fragment is attached; a host without child fragments
                // gives a null homeFragment.
                if (supportFragmentManager.fragments.firstOrNull()?.isAdded == true){
                    val homeFragment: Fragment? =
                        supportFragmentManager.fragments.first()
                            .childFragmentManager.fragments.getOrNull(0)
                    Log.v("saaaaaaasss",
                        "${homeFragment?.javaClass}    ${
                            "${homeFragment?.javaClass}" == "class com.talravia.dalvivio.view.home.HomeFragment"
                        }")

                    // details screen is already on top
                    if (homeFragment?.javaClass.toString() == "class com.talravia.dalvivio.view.details.DetailsFragment"){
                        return
                    }

                    addFragment(DetailsFragment( bundleNew ))
                }
                // Returns even when nothing was added, so a details action never falls through to
                // the OPEN_BUNDLES check.
                return
            }
        }
        if (clickAction != null && clickAction.isNotEmpty() && clickAction == NotificationViewEntity.ClickAction.OPEN_BUNDLES.type) {
            startActivity(Intent(this,SubscriptionActivity::class.java))
        }
    }

    /**
     * mainViewModel comes from field injection; the ViewModelProvider result is not assigned to
     * it.
     */
    private fun setup(){
        mainViewModel.setNavigator(this)
        ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)
        mainViewModel.getProfileData()
    }

    fun onCategorySelected(viewEntity: BlurredDialogViewEntity) {
        val bundle = Bundle()
        // Only the exact code "en" picks name_en. Any other language, including null, picks
        // name_ar.
        if (mainViewModel.getUserLanguage() == "en")
        bundle.putString ( "CatName" , viewEntity.name_en )
        else
            bundle.putString ( "CatName" , viewEntity.name_ar )

        bundle.putString ( "CatId" , viewEntity.id )
        addFragment(CategoryContentFragment(bundle))
    }

    fun onItemClicked(viewEntity: ContentItemViewEntity) {
        val bundle = Bundle()
        bundle.putSerializable( "contentData" , viewEntity )
        addFragment(DetailsFragment( bundle ))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                val result = data?.getStringExtra("result")
                if (result.equals("1")) {
                    RouterTransaction.with(MainScreen())
                }
            }
        }
    }

    /**
     * Refetches the profile through the same view model call that setup makes on creation.
     */
    fun getUpdatedData() {
        mainViewModel.getProfileData()
    }

    /**
     * Does nothing if onCreate has already set a root, so it only fills an empty router.
     */
    fun openHomeScreen() {
        val rootTransaction = getRootController()
        if(rootTransaction != null && !router.hasRootController())
            router.setRoot(rootTransaction)
    }

    /**
     * Assigning systemUiVisibility replaces all earlier flags, including LAYOUT_FULLSCREEN from
     * initSystemUI. Keep-screen-on is cleared here and set again in showStatusBar.
     */
    fun hideStatusBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.getDecorView().systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN;

    }

    fun showStatusBar() {
        window.addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON )

        window.getDecorView().systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    }

    /**
     * Every screen pushed by this activity goes through here with the vertical animation.
     */
    fun addFragment(fragment: BaseController) {
        startScreen(fragment , AnimationType.Vertical)
    }

    /**
     * Requests made before setNav has supplied a controller are dropped silently.
     */
    public fun navigateToSearch(bundle: Bundle) {
        if (::navController.isInitialized) {
            navController.navigate(R.id.searchDestination, bundle)
        }
    }

    override fun onStop() {
        // The listener is removed before unregistering, so no callback reaches a stopped activity.
        // If the receiver is not registered, unregisterReceiver throws IllegalArgumentException,
        // which is caught here.
        networkStateReceiver?.removeListener(this)
        try {
            unregisterReceiver(networkStateReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        super.onStop()
    }

    /**
     * Re-registers because onStop unregistered the receiver. onCreate covers the first start.
     */
    override fun onRestart() {
        super.onRestart()
        setNetworkStateReceiver()
    }

    /**
     * Registration happens in onCreate and again in onRestart, matching the removal in onStop.
     */
    private fun setNetworkStateReceiver() {
        networkStateReceiver = NetworkStateReceiver(this)
        networkStateReceiver!!.addListener(this)
        registerReceiver(
            networkStateReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    /**
     * Both methods look up the widget by id on each call, so the layout must contain
     * gameBallWidget.
     */
    fun showGameBallWidget() {
        findViewById<GameBallWidget>(R.id.gameBallWidget).show()
    }

    fun hideGameBallWidget() {
        findViewById<GameBallWidget>(R.id.gameBallWidget).hide()
    }

    override fun getLayoutRes(): Int {
        return R.layout.conductor_activity
    }

    companion object {
        fun newIntent(context: Context) : Intent =  Intent(context , MainActivity::class.java)
        const val CONTENT_ID = "content_id"
        private const val CONTENT_ID_FROM_DEEP_LINK = "CONTENT_ID_FROM_DEEP_LINK"
        const val CLICK_ACTION = "click_action"
        /**
         * Process-wide flag shared by every instance. It starts true so the first
         * onNetworkAvailable does not recreate.
         */
        var FIRST_TIME_OPEN = true
        /**
         * The flags are combined, and the activity starts in a new, cleared task.
         */
        fun startContentDetails(contentId: String, context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            // Read by handleDeepLinkIntentDestination in onCreate. CLEAR_TASK forces a new
            // instance, so onCreate runs with no saved state.
            intent.putExtra(CONTENT_ID_FROM_DEEP_LINK, contentId)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
