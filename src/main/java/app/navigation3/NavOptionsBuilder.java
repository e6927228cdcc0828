/*
 * Holds the inclusive and saveState flags that NavOptionsBuilder2.popUpTo reads back.
 */
package app.navigation3;

public final class NavOptionsBuilder {
    public boolean inclusive;
    public boolean saveState;
}
