package com.dassault_systemes.pprnblcabase.model;

/**
 * Stand-in of the table model that a table widget shows.
 */
public abstract class TableModelBase {
    public abstract int getRowCount ();

    public abstract String getCell (int row, int column);

    public abstract int getColumnCount ();

    public abstract String getColumnTitle (int col);
}
