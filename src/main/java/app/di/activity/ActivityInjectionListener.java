/*
 * Prepares one activity once its context is available, choosing the branch by the index fixed at
 * construction. Most branches cast the held activity to the expected type. If the activity's
 * injected flag is still false, they set it and fetch its generated component as the matching
 * injector. Some then pass the activity to an inject method, and others only call getClass on the
 * component. Index 9 instead sets up the AppCompat delegate from saved state. The index and the
 * activity's runtime type must agree, or the cast throws ClassCastException.
 */
package app.di.activity;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity;
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity_GeneratedInjector;
import com.talravia.dalvivio.features.intro.presentation.IntroActivity;
import com.talravia.dalvivio.features.intro.presentation.IntroActivity_GeneratedInjector;
import com.talravia.dalvivio.features.main_app.MainActivity;
import com.talravia.dalvivio.features.main_app.MainActivity_GeneratedInjector;
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation.VerifyCancelSubscriptionActivity;
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation.VerifyCancelSubscriptionActivity_GeneratedInjector;
import com.talravia.dalvivio.features.main_app.player.presentation.PlayerActivity;
import com.talravia.dalvivio.features.main_app.player.presentation.PlayerActivity_GeneratedInjector;
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortVideoActivity;
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortVideoActivity_GeneratedInjector;
import com.talravia.dalvivio.features.main_app.smartTV.presentaion.SmartTvActivity;
import com.talravia.dalvivio.features.main_app.smartTV.presentaion.SmartTvActivity_GeneratedInjector;
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryActivity;
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryActivity_GeneratedInjector;
import com.talravia.dalvivio.features.splash.presentation.SplashActivity;
import com.talravia.dalvivio.features.splash.presentation.SplashActivity_GeneratedInjector;
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity;
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity_GeneratedInjector;
import com.talravia.dalvivio.features.subscription.presentation.PeldaLioActivity;
import com.talravia.dalvivio.features.subscription.presentation.PeldaLioActivity_GeneratedInjector;
import com.talravia.dalvivio.features.subscription.presentation.SubscriptionActivity;
import com.talravia.dalvivio.features.subscription.presentation.SubscriptionActivity_GeneratedInjector;
import com.talravia.dalvivio.features.subscription.presentation.verification_subscipe.VerificationSubscriptionsActivity;
import com.talravia.dalvivio.features.subscription.presentation.verification_subscipe.VerificationSubscriptionsActivity_GeneratedInjector;


/**
 * Injects the activity, once, when its context becomes available.
 */
public final class ActivityInjectionListener implements OnContextAvailableListener {
	/**
	 * Chooses which activity branch runs; values 0 to 9 and 11 to 13 are explicit and anything else
	 * falls to default.
	 */
	public final int injectorIndex;
	/**
	 * The activity to prepare; its runtime type must match the branch that injectorIndex selects.
	 */
	public final ComponentActivity activity;

	/**
	 * Constructor.
	 * @param activity The Activity.
	 */
	public ActivityInjectionListener( ComponentActivity activity, int injectorIndex ) {
		this.injectorIndex = injectorIndex;
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable( Context context ) {
		// Arrow cases never fall through, so exactly one branch runs per callback.
		switch ( injectorIndex ) {
			case 0 -> {
						PlayerActivity playerActivity = (PlayerActivity) activity;
						// The flag lives on the activity, not on this listener, so repeated
						// callbacks inject at most once for each activity instance.
						if ( !playerActivity.injected ) {
							// The flag is set before injection runs, so if injection throws, the
							// activity is still marked and the next callback skips it.
							playerActivity.injected = true;
							( (PlayerActivity_GeneratedInjector) playerActivity.generatedComponent() ).injectPlayerActivity(
								playerActivity );
						}
				}
			case 1 -> {
						ShortVideoActivity shortVideoActivity = (ShortVideoActivity) activity;
						// This branch only casts the component to its injector type and calls
						// getClass. The cast throws if the component is of another type, but no
						// inject method receives the activity.
						if ( !shortVideoActivity.injected ) {
							shortVideoActivity.injected = true;
							( (ShortVideoActivity_GeneratedInjector) shortVideoActivity.generatedComponent() ).getClass();
						}
				}
			case 2 -> {
						// The local variable shadows the field, so the field must be read as
						// this.activity.
						AuthenticationActivity activity = (AuthenticationActivity) this.activity;
						if ( !activity.injected ) {
							activity.injected = true;
							( (AuthenticationActivity_GeneratedInjector) activity.generatedComponent() ).injectAuthenticationActivity(
								activity );
						}
				}
			case 3 -> {
						// Same flag-then-cast pattern as index 1, with no inject call.
						SmartTvActivity smartTvActivity = (SmartTvActivity) activity;
						if ( !smartTvActivity.injected ) {
							smartTvActivity.injected = true;
							( (SmartTvActivity_GeneratedInjector) smartTvActivity.generatedComponent() ).getClass();
						}
				}
			case 4 -> {
						// Same flag-then-cast pattern as index 1, with no inject call.
						UserHistoryActivity userHistoryActivity = (UserHistoryActivity)activity;
						if ( !userHistoryActivity.injected ) {
							userHistoryActivity.injected = true;
							( (UserHistoryActivity_GeneratedInjector) userHistoryActivity.generatedComponent() ).getClass();
						}
				}
			case 5 -> {
						// Same flag-then-cast pattern as index 1, with no inject call.
						IntroActivity introActivity = (IntroActivity) activity;
						if ( !introActivity.injected ) {
							introActivity.injected = true;
							( (IntroActivity_GeneratedInjector) introActivity.generatedComponent() ).getClass();
						}
				}
			case 6 -> {
						// Like index 0, this hands the activity to its injector's inject method.
						MainActivity mainActivity = (MainActivity) activity;
						if ( !mainActivity.injected ) {
							mainActivity.injected = true;
							( (MainActivity_GeneratedInjector) mainActivity.generatedComponent() ).injectMainActivity(
								mainActivity );
						}
				}
			case 7 -> {
						SplashActivity splashActivity = (SplashActivity) activity;
						if ( !splashActivity.injected ) {
							splashActivity.injected = true;
							( (SplashActivity_GeneratedInjector) splashActivity.generatedComponent() ).injectSplashActivity(
								splashActivity );
						}
				}
			case 8 -> {
						NewSubscriptionActivity newSubscriptionActivity = (NewSubscriptionActivity) activity;
						if ( !newSubscriptionActivity.injected ) {
							newSubscriptionActivity.injected = true;
							( (NewSubscriptionActivity_GeneratedInjector) newSubscriptionActivity.generatedComponent() ).injectNewSubscriptionActivity(
								newSubscriptionActivity );
						}
				}
			case 9 -> {
						// This branch reads and sets no injected flag, so it repeats the delegate
						// setup on every callback.
						AppCompatActivity appCompat = ( AppCompatActivity ) activity;
						// The delegate installs its view factory before it is created from the
						// consumed saved state.
						AppCompatDelegate delegate = appCompat.getDelegate();
						delegate.installViewFactory();
						// consumeRestoredStateForKey removes the bundle under this key as it
						// returns it, so a later call for the same key gets null.
						delegate.onCreate( appCompat.getSavedStateRegistry().consumeRestoredStateForKey( "androidx:appcompat" ) );
				}
			// Index 10 has no case of its own and is handled by the default branch.
			case 11 -> {
						// Same flag-then-cast pattern as index 1, with no inject call.
						PeldaLioActivity peldaLioActivity = (PeldaLioActivity) activity;
						if ( !peldaLioActivity.injected ) {
							peldaLioActivity.injected = true;
							( (PeldaLioActivity_GeneratedInjector) peldaLioActivity.generatedComponent() ).getClass();
						}
				}
			case 12 -> {
						// Passes the activity to its injector's inject method, as in index 0.
						SubscriptionActivity subscriptionActivity = (SubscriptionActivity) activity;
						if ( !subscriptionActivity.injected ) {
							subscriptionActivity.injected = true;
							( (SubscriptionActivity_GeneratedInjector) subscriptionActivity.generatedComponent() ).injectSubscriptionActivity(
								subscriptionActivity );
						}
				}
			case 13 -> {
						// Same flag-then-cast pattern as index 1, with no inject call.
						VerificationSubscriptionsActivity verificationSubscriptionsActivity = (VerificationSubscriptionsActivity) activity;
						if ( !verificationSubscriptionsActivity.injected ) {
							verificationSubscriptionsActivity.injected = true;
							( (VerificationSubscriptionsActivity_GeneratedInjector) verificationSubscriptionsActivity.generatedComponent() ).getClass();
						}
				}
			// Takes every index not listed, for example 10, 14 or -1, and expects a
			// VerifyCancelSubscriptionActivity.
			default -> {
						VerifyCancelSubscriptionActivity verifyCancelSubscriptionActivity = (VerifyCancelSubscriptionActivity) activity;
						if ( !verifyCancelSubscriptionActivity.injected ) {
							verifyCancelSubscriptionActivity.injected = true;
							( (VerifyCancelSubscriptionActivity_GeneratedInjector) verifyCancelSubscriptionActivity.generatedComponent() ).getClass();
						}
				}
		}
	}
}
