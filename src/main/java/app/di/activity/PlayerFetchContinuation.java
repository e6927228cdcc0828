/*
 * Holds resume state for PlayerViewModel.loadPlayerItem: on resumption it stores the result, marks
 * label and calls loadPlayerItem again with itself, passing null for the other two arguments.
 */
package app.di.activity;

import com.talravia.dalvivio.features.main_app.player.presentation.PlayerViewModel;

import coroutines.Continuation2;

/**
 * Continuation of {@link PlayerViewModel#loadPlayerItem}.
 */
public final class PlayerFetchContinuation extends Continuation2 {
	public Object result;
	public int label;
	public final PlayerViewModel viewModel;

	public PlayerFetchContinuation( PlayerViewModel playerViewModel, Continuation2 completion ) {
		super( completion );
		this.viewModel = playerViewModel;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// OR with Integer.MIN_VALUE sets only bit 31, so a label of 2 becomes 0x80000002 and keeps
		// its low bits.
		this.label |= Integer.MIN_VALUE;
		return PlayerViewModel.loadPlayerItem( this.viewModel, null, null, this );
	}
}
