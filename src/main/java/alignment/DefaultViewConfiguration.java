/*
 * Answers every ViewConfiguration member with a fixed constant and keeps no state: e returns
 * Float.MAX_VALUE, f and g return 16, d, b and a return 0, 400 and 300, and c returns 2.
 */
package alignment;

import androidx.compose.ui.platform.ViewConfiguration;

/**
 * A ViewConfiguration that returns fixed values.
 */
public final class DefaultViewConfiguration implements ViewConfiguration {
	public DefaultViewConfiguration() {
	}

	@Override
	public final float e() {
		return Float.MAX_VALUE;
	}

	@Override
	public final float f() {
		return 16;
	}

	@Override
	public final float g() {
		return 16;
	}

	@Override
	public final long d() {
		return 0L;
	}

	@Override
	public final long b() {
		return 400L;
	}

	@Override
	public final long a() {
		return 300L;
	}

	@Override
	public final float c() {
		return 2f;
	}
}
