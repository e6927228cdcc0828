/*
 * Makes every intrinsic size query of a MeasurePolicy fail with an IllegalStateException carrying
 * the message given at construction. Each of the four int-returning interface methods delegates to
 * a matching method that is declared to return Void and always throws. Subclasses supply the
 * actual measurement; only the intrinsic queries are fixed here.
 */
package alignment;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A MeasurePolicy whose intrinsic measurements all throw an {@link IllegalStateException}
 * with the given error.
 */
public abstract class ThrowingMeasurePolicy implements MeasurePolicy {
	/**
	 * Message for every exception thrown below; a null value would make each query fail with a
	 * NullPointerException from toString instead.
	 */
	@NotNull
	private final String error;

	public ThrowingMeasurePolicy( String error ) {
		this.error = error;
	}

	@NotNull
	public Void maxIntrinsicHeightError( @NotNull IntrinsicMeasureScope scope,
			@NotNull List<? extends IntrinsicMeasurable> list, int height ) {
		throw new IllegalStateException( error.toString() );
	}

	@NotNull
	public Void maxIntrinsicWidthError( @NotNull IntrinsicMeasureScope scope,
			@NotNull List<? extends IntrinsicMeasurable> list, int width ) {
		throw new IllegalStateException( error.toString() );
	}

	@NotNull
	public Void minIntrinsicHeightError( @NotNull IntrinsicMeasureScope scope,
			@NotNull List<? extends IntrinsicMeasurable> list, int height ) {
		throw new IllegalStateException( error.toString() );
	}

	@NotNull
	public Void minIntrinsicWidthError( @NotNull IntrinsicMeasureScope scope,
			@NotNull List<? extends IntrinsicMeasurable> list, int width ) {
		throw new IllegalStateException( error.toString() );
	}

	@Override
	public int maxIntrinsicHeight( IntrinsicMeasureScope scope, List list, int height ) {
		// The Void method always throws, so the cast to Number and the intValue call never run;
		// they only give this int method a return expression. The same pattern repeats in the
		// three methods below.
		return ( (Number) (Object) maxIntrinsicHeightError( scope, list, height ) ).intValue();
	}

	@Override
	public int maxIntrinsicWidth( IntrinsicMeasureScope scope, List list, int width ) {
		return ( (Number) (Object) maxIntrinsicWidthError( scope, list, width ) ).intValue();
	}

	@Override
	public int minIntrinsicHeight( IntrinsicMeasureScope scope, List list, int height ) {
		return ( (Number) (Object) minIntrinsicHeightError( scope, list, height ) ).intValue();
	}

	@Override
	public int minIntrinsicWidth( IntrinsicMeasureScope scope, List list, int width ) {
		return ( (Number) (Object) minIntrinsicWidthError( scope, list, width ) ).intValue();
	}
}
