package com.dassault_systemes.catjdialog;

/**
 * Stand-in of the dialog framework's page controller, the common base of the page controllers.
 */
public abstract class CATDialogController {
    public CATDialog _dialogFrame;

    public void onCreate (CATDialog fdialog, CATNotification cn, Object nc)
    {
        _dialogFrame = fdialog;
    }

    public void onDocumentChanged (CATDialog fdialog, CATNotification cn, Object nc)
    {
    }

    public void onDestroy (CATDialog fdialog, CATNotification cn, Object nc)
    {
    }

    /**
     * Closes the page: back to the page below.
     */
    public void onCancel (CATDialog fdialog, CATNotification cn, Object nc)
    {
        CATDocumentManager.getDocumentManager(fdialog).unstack();
    }
}
