package app.rx.pages;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Global Event Bus.
 */
public abstract class EventBus {
	/**
	 * Single process-wide subject; every eventsOf() stream reads from it.
	 */
	public final static PublishSubject<Object> bus = PublishSubject.create();

	/**
	 * Returns an observable of the bus's events for the given class.
	 */
	public static final <T> Observable<T> eventsOf( Class<T> eventClass ) {
		// ofType filters the bus to that class and narrows it to that type.
		return bus.ofType( eventClass );
	}
}
