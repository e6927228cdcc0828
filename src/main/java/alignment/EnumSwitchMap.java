package alignment;

import enums.EnumHelper;

/**
 * Switch map for an enum with five constants: ordinal 4 maps to case 1.
 */
public abstract class EnumSwitchMap {
	/** Cache that holds the switch mapping. */
	public static final int[] ordinals;

	static {
		// One slot per constant; the array holds five entries, indices 0 to 4.
		ordinals = new int[ EnumHelper.values( 5 ).length];
		try {
			// Unset ordinals stay 0, meaning no case matches.
			ordinals[ 4 ] = 1;
		}
		catch ( NoSuchFieldError ignored ) {
		}
	}
}
