package com.dassault_systemes.catjdialog;

/**
 * Stand-in of the dialog framework's toolbar notification: the command pressed.
 */
public class CATToolbarCommandNotification extends CATNotification {
    private final String _command;

    public CATToolbarCommandNotification (String command)
    {
        _command = command;
    }

    public String getCommand ()
    {
        return _command;
    }
}
