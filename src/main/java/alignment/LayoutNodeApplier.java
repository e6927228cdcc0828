package alignment;

import androidx.compose.runtime.Applier;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;

import java.util.ArrayList;

import helpers.ComposeHelpersKt;

/**
 * An applier that directly manipulates a LayoutNode tree.
 */
public final class LayoutNodeApplier implements Applier {
	/**
	 * Fixed for the applier's lifetime; clear() always returns to this node.
	 */
	public final LayoutNode root;
	/**
	 * Holds the parents of the current node, innermost last, so f() can walk back up.
	 */
	public final ArrayList stack = new ArrayList();
	public Object current;

	/**
	 * Constructor.
	 * @param root The root node of the tree; it is also the initial current node.
	 */
	public LayoutNodeApplier( LayoutNode root ) {
		this.root = root;
		current = root;
	}

	/**
	 * Getter.
	 * @return the current node.
	 */
	@Override
	public final Object a() {
		return current;
	}

	/**
	 * Pushes the current node on the stack and makes the given node current.
	 * @param current The new current node.
	 */
	@Override
	public final void down( Object current ) {
		// Save the parent before descending so a matching f() restores it.
		stack.add( this.current );
		this.current = current;
	}

	/**
	 * Makes the node on top of the stack current again.
	 */
	@Override
	public final void f() {
		// An f() without a matching down() is an error rather than a silent return to the root.
		if ( stack.isEmpty() ) {
			ComposeHelpersKt.raiseError( "empty stack" );
			// Never reached in normal flow; it tells the compiler this branch does not continue.
			throw null;
		}
		else {
			// Pop the last pushed node, giving last-in first-out nesting.
			current = stack.remove( stack.size() - 1 );
		}
	}

	/**
	 * Adds the given node to the current node at the given index.
	 * @param index The zero-based index to add the node at.
	 * @param instance The node to add to the tree.
	 */
	@Override
	public final void b( int index, Object instance ) {
		// Only LayoutNode instances may be inserted; any other type fails here with
		// ClassCastException.
		LayoutNode node = (LayoutNode) instance;
		( (LayoutNode) current ).D( index, node );
	}

	/**
	 * Does nothing; nodes are added in {@link #b(int, Object)}.
	 * @param index The zero-based index of the node.
	 * @param instance The node.
	 */
	@Override
	public final void g( int index, Object instance ) {
		// The cast still rejects non-LayoutNode instances even though nothing is inserted here.
		LayoutNode node = (LayoutNode) instance;
	}

	/**
	 * Removes nodes from the current node.
	 * @param index Zero-based index of the first node to remove
	 * @param count Number of consecutive nodes to remove
	 */
	@Override
	public final void remove( int index, int count ) {
		( (LayoutNode) current ).V( index, count );
	}

	/**
	 * Moves nodes within the current node.
	 * @param from The zero-based current index of the first node to move.
	 * @param to The zero-based target index of the first node to move.
	 * @param count The number of nodes to move.
	 */
	@Override
	public final void move( int from, int to, int count ) {
		( (LayoutNode) current ).P( from, to, count );
	}

	/**
	 * Resets the applier to the root node.
	 */
	public final void clear() {
		// Drop saved parents first so no later f() can return into the old tree.
		stack.clear();
		current = root;
		// Called after current is reset, so the applier points at the root whatever U() does.
		root.U();
	}

	/**
	 * Notifies the root's owner, if the root has one.
	 */
	public final void invalidateOwner() {
		// The root may not be attached yet, in which case there is no owner to notify.
		Owner owner = root.y();
		if ( owner != null ) {
			owner.v();
		}
	}
}
