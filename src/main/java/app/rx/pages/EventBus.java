package app.rx.pages;

import app.adapters.CallbackHub;

import com.google.android.material.snackbar.e_2;

import io.reactivex.rxjava3.internal.operators.observable.d_2;
import io.reactivex.rxjava3.subjects.b_2;

/**
 * Global Event Bus.
 */
public abstract class EventBus {
	/**
	 * Single process-wide subject; every eventsOf() stream reads from it.
	 */
	public final static b_2 bus = new b_2();

	/**
	 * Returns an observable of the bus's events for the given class.
	 */
	public static final d_2 eventsOf( Class eventClass ) {
		// Two chained stages keyed on the same class filter the bus and narrow it to that type.
		return new d_2( new d_2( bus, new CallbackHub( 29, eventClass ), 0 ),
			new e_2( 2, eventClass ), 1 );
	}
}
