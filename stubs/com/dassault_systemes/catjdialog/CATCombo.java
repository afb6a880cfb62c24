package com.dassault_systemes.catjdialog;

/**
 * Stand-in of the dialog framework's combo box widget.
 */
public class CATCombo {
    private boolean _enabled = true;

    public void setEnable (boolean enabled)
    {
        _enabled = enabled;
    }

    public boolean isEnabled ()
    {
        return _enabled;
    }
}
