/*
 * Builds creation extras by copying the given extras' map entries during construction.
 */
package app.extras

class Extras(
    initialExtras: ViewModelCreationExtras = ViewModelCreationExtras.Empty,
) : ViewModelCreationExtras() {

    init {
        this.map.putAll(initialExtras.map)
    }
}
