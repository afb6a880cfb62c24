package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATSession;

/**
 * Stand-in of the dialog framework's dialog: one open page of a document manager.
 */
public class CATDialog {
    final CATDocumentManager _manager;
    final String _document;
    private final CATDialogController _controller;

    CATDialog (CATDocumentManager manager, String document, CATDialogController controller)
    {
        _manager = manager;
        _document = document;
        _controller = controller;
    }

    public CATSession getSession ()
    {
        return _manager._session;
    }

    public CATDialogController getController ()
    {
        return _controller;
    }
}
