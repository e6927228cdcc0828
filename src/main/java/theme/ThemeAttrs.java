/*
 * Fixed array of attribute resource ids; each id's position in the array is its index.
 */
package theme;

public abstract class ThemeAttrs {
    public static final int[] ATTRIBUTE_IDS = {16842948, 16842987, 16842993, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969287, 2130969628, 2130969705, 2130969720};
}
