package alignment;

import java.util.Comparator;
import java.util.TreeSet;

/**
 * A TreeSet that accepts a Comparator when it is instantiated.
 */
public final class ComparatorTreeSet extends TreeSet {

	/**
	 * Constructor.
	 * @param comparator The Comparator.
	 */
	public ComparatorTreeSet( Comparator comparator ) {
		// Ordering and duplicate detection both come from the comparator, not from the elements'
		// natural order.
		super( comparator );
	}
}
