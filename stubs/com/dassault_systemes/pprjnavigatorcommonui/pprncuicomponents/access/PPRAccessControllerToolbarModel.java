package com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.access;

import com.dassault_systemes.PPRNBregistry.interfaces.PPRAccessWidgetIF;
import com.dassault_systemes.catjdialog.CATDialog;

import java.util.List;
import java.util.Vector;

/**
 * Stand-in of the search page's toolbar: records the commands that the host runs itself.
 */
public class PPRAccessControllerToolbarModel {
    private final PPRAccessWidgetIF _widget;
    private final List<String> _commands = new Vector<>();

    public PPRAccessControllerToolbarModel (PPRAccessWidgetIF widget)
    {
        _widget = widget;
    }

    public PPRAccessWidgetIF getAccessWidget ()
    {
        return _widget;
    }

    public void fireCommand (CATDialog dialog, String command)
    {
        _commands.add(command);
    }

    public List<String> getCommands ()
    {
        return _commands;
    }
}
