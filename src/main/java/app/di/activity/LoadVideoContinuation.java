/*
 * Sends a LoadContentEvent carrying the stored URL and title to the player view model, skipping it
 * when kotlin.text.j.h0 returns true for the URL. invoke builds a fresh copy bound to the given
 * continuation through create, then runs its body at once. The body has no suspension point, so it
 * always returns Unit.
 */
package app.di.activity;

import com.talravia.dalvivio.features.main_app.player.presentation.PlayerViewModel;

import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util.ResultUtils;
import unit.UnitResult;

/**
 * Coroutine body that sends a LoadContentEvent when the video URL is not blank.
 */
public final class LoadVideoContinuation extends SuspendLambda implements Function2 {
	public final String videoUrl;
	public final PlayerViewModel viewModel;
	public final String title;

	public LoadVideoContinuation( PlayerViewModel playerViewModel, String url, String title, Continuation continuation ) {
		// Arity 2 matches the two arguments of invoke: the scope and the continuation.
		super( 2, continuation );
		this.videoUrl = url;
		this.viewModel = playerViewModel;
		this.title = title;
	}

	@Override
	public final Continuation create( Object value, Continuation continuation ) {
		// The value argument is ignored; only the captured fields and the new continuation carry
		// over to the copy.
		return new LoadVideoContinuation( viewModel, videoUrl, title, continuation );
	}

	@Override
	public final Object invoke( Object scope, Object continuation ) {
		// The scope is cast to CoroutineScope before create ignores it, so a non-scope argument
		// throws ClassCastException here.
		return ( (LoadVideoContinuation) create( (CoroutineScope) scope, (Continuation) continuation ) ).invokeSuspend( UnitResult.INSTANCE );
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultUtils.checkResult( obj );
		if ( !kotlin.text.j.h0( videoUrl ) ) {
			LoadContentEvent loadContentEvent = new LoadContentEvent( videoUrl, title );
			viewModel.sendEvent( loadContentEvent );
		}

		return UnitResult.INSTANCE;
	}
}
