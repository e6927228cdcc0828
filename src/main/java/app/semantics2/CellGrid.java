/*
 * Holds a grid of rows by columns SubtitleFormat cells in one flat array. Each cell is a fresh,
 * empty instance.
 */
package app.semantics2;

public final class CellGrid {

    public final int rows;

    public final int columns;

    public final SubtitleFormat[] cells;

    public CellGrid(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        // For example, 3 rows and 4 columns give 12 cells, and zero in either gives an empty
        // array. A negative product throws NegativeArraySizeException.
        int count = rows * columns;
        SubtitleFormat[] cells = new SubtitleFormat[count];
        for (int index = 0; index < count; index++) {
            cells[index] = new SubtitleFormat();
        }
        this.cells = cells;
    }
}
