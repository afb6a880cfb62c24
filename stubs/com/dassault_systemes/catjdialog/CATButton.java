package com.dassault_systemes.catjdialog;

/**
 * Stand-in of the dialog framework's button widget.
 */
public class CATButton {
    private String _title;
    private boolean _visible = true;

    public void setTitle (String title)
    {
        _title = title;
    }

    public String getTitle ()
    {
        return _title;
    }

    public void setVisibility (boolean visible)
    {
        _visible = visible;
    }

    public boolean isVisible ()
    {
        return _visible;
    }
}
