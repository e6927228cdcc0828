/*
 * Pairs a route string with a NavArgument in two final fields.
 */
package app.navigation3;

public final class RouteEntry {
    public final String route;
    public final NavArgument type;

    public RouteEntry(String str, NavArgument fVar) {
        this.route = str;
        this.type = fVar;
    }
}
