package alignment;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

import java.util.List;

/**
 * A MeasurePolicy whose measurement always throws an {@link IllegalStateException}; the
 * intrinsic measurements throw with the given error.
 */
public final class UndefinedMeasurePolicy extends ThrowingMeasurePolicy {
	public UndefinedMeasurePolicy( String error ) {
		super( error );
	}

	@Override
	public final MeasureResult measure_3p2s80s( MeasureScope scope, List measurables, long constraints ) {
		// Fails whenever this policy is actually asked to measure, so the node must never be
		// measured.
		throw new IllegalStateException( "Undefined measure and it is required" );
	}
}
