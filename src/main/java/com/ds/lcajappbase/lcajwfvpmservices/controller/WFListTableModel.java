/*
 * Shows an array of strings as a one-column table, with one row per array entry and the column
 * titles taken from a separate array.
 */
package com.ds.lcajappbase.lcajwfvpmservices.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.pprnblcabase.model.TableModelBase;

/**
 * Table Model
 * 
 */
public class WFListTableModel extends TableModelBase {
    private String[] _ids;
    private String[] _columnName;

    public WFListTableModel (CATDialog fdialog,
                            String[] ids,
                            String[] columnName)
    {
        _ids=ids;
        _columnName=columnName;
    }

    public int getRowCount() {
        // A null id array gives an empty table instead of failing.
        return _ids!=null?_ids.length:0;
    }

    public String getCell(int row, int column) {
        // The column index is ignored, which matches the single column reported below.
        return _ids[row];
    }

    public int getColumnCount() {
        return 1; 
    }
    
    public String getColumnTitle(int col) {
        // A missing title array, or an index past its end, gives an empty header instead of an
        // exception.
        if(_columnName==null || _columnName.length<=col)
            return "";
        else
            return _columnName[col];
    }
    public WFListTableModel getModelData() {
        return this;
    }
    
    
}
