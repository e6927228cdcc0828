/*
 * Collects navigation option settings; popUpTo records a target route and copies inclusive and
 * saveState from a NavOptionsBuilder that the caller's lambda fills in.
 */
package app.navigation3;

import kotlin.jvm.functions.Function1;

public final class NavOptionsBuilder2 {
    public final NavOptionsBuilder2Args animBuilder;
    public boolean launchSingleTop;
    public boolean popUpToInclusive;
    public String popUpToRoute;
    public boolean popUpToSaveState;
    /**
     * popUpTo puts this back to -1 whenever it records a route.
     */
    public int popUpToId = -1;
    public boolean restoreState;

    public NavOptionsBuilder2() {
        NavOptionsBuilder2Args navOptionsBuilder2Args = new NavOptionsBuilder2Args();
        navOptionsBuilder2Args.enterAnim = -1;
        navOptionsBuilder2Args.popEnterAnim = -1;
        navOptionsBuilder2Args.popExitAnim = -1;
        this.animBuilder = navOptionsBuilder2Args;
    }

    public final void popUpTo(String route, Function1 popUpToBuilder) {
        // A true h0 result throws before any field changes; otherwise the route replaces any id,
        // and inclusive is cleared first so a throwing lambda leaves it false.
        if (!kotlin.text.j.h0(route)) {
            this.popUpToRoute = route;
            this.popUpToId = -1;
            this.popUpToInclusive = false;
            NavOptionsBuilder navOptionsBuilder = new NavOptionsBuilder();
            popUpToBuilder.invoke(navOptionsBuilder);
            this.popUpToInclusive = navOptionsBuilder.inclusive;
            this.popUpToSaveState = navOptionsBuilder.saveState;
            return;
        }
        throw new IllegalArgumentException("Cannot pop up to an empty route");
    }
}
