package com.dassault_systemes.catjdialog;

/**
 * Stand-in of the dialog framework's table widget; selectRows plays the user.
 */
public class CATTable {
    private Object _keyModel;
    private boolean _multipleSelection = true;
    private int[] _selected;

    public void setKeyModel (Object model)
    {
        _keyModel = model;
    }

    public Object getKeyModel ()
    {
        return _keyModel;
    }

    public void setMultipleSelection (boolean multiple)
    {
        _multipleSelection = multiple;
    }

    public boolean isMultipleSelection ()
    {
        return _multipleSelection;
    }

    public void selectRows (int... rows)
    {
        _selected = rows.length == 0 ? null : rows;
    }

    /**
     * The selected rows, or null when none is selected.
     */
    public int[] getAllRowSelected ()
    {
        return _selected;
    }
}
