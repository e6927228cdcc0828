/*
 * Exposes fixed axis and arrangement values as static fields, each copied from the AxisValue or
 * ArrangementValue constant of the same name. Static getters are given for five of them:
 * horizontal, space evenly, bottom, start and top. The rest are read through their fields. The
 * class holds no instance state, so INSTANCE and the static members give the same values.
 */
package alignment;

/**
 * For Compose Layout.
 */
public final class LayoutDefaults {
	/**
	 * Created during class initialization like the fields below; it has no fields of its own and
	 * only gives a shared handle to the class.
	 */
	public final static LayoutDefaults INSTANCE = new LayoutDefaults();
	public static final AxisValue defaultHorizontal = AxisValue.HORIZONTAL;
	public static final AxisValue defaultVertical = AxisValue.VERTICAL;
	/**
	 * Each arrangement default is the enum constant itself, so changing the right-hand side
	 * changes what every reader of the field and its getter receives.
	 */
	public static final ArrangementValue defaultStart = ArrangementValue.START;
	public static final ArrangementValue defaultEnd = ArrangementValue.END;
	public static final ArrangementValue defaultTop = ArrangementValue.TOP;
	public static final ArrangementValue defaultBottom = ArrangementValue.BOTTOM;
	public static final ArrangementValue defaultCenter = ArrangementValue.CENTER;
	public static final ArrangementValue defaultSpaceBetween = ArrangementValue.SPACE_BETWEEN;
	public static final ArrangementValue defaultSpaceEvenly = ArrangementValue.SPACE_EVENLY;

	/**
	 * Getter.
	 * @return defaultHorizontal
	 */
	public static AxisValue getDefaultHorizontal() {
		return defaultHorizontal;
	}

	/**
	 * Getter.
	 * @return defaultSpaceEvenly
	 */
	public static ArrangementValue getDefaultSpaceEvenly() {
		return defaultSpaceEvenly;
	}

	/**
	 * Getter.
	 * @return defaultBottom
	 */
	public static ArrangementValue getDefaultBottom() {
		return defaultBottom;
	}
	/**
	 * Getter.
	 * @return defaultStart
	 */
	public static ArrangementValue getDefaultStart() {
		return defaultStart;
	}
	/**
	 * Getter.
	 * @return defaultTop
	 */
	public static ArrangementValue getDefaultTop() {
		return defaultTop;
	}
}
