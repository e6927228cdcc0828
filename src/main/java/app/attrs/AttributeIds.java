/*
 * Holds one shared static table of thirteen integer attribute identifiers, built once at class
 * load.
 */
package app.attrs;

public abstract class AttributeIds {
  public static final int[] ATTRIBUTE_IDS = { 16843071, 16843072, 2130968744, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750, 2130968963, 2130968964, 2130968966, 2130968967, 2130968969 };
}
