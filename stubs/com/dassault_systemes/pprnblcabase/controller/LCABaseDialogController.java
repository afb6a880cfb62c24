package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogController;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.notifications.LCAObjectUpdatedNotification;

/**
 * Stand-in of the base of the workflow pages: keeps the session and tells of updated objects.
 */
public class LCABaseDialogController extends CATDialogController {
    protected CATSession _session;

    public void onDocumentChanged (CATDialog fdialog, CATNotification cn, Object nc)
    {
        _session = fdialog.getSession();
    }

    public void raiseObjectUpdatedNotification (ENOVIDataObject object)
    {
        if (object != null) {
            LCAObjectUpdatedNotification.getObjectUpdatedHookup(_session)
                    .sendNotification(new LCAObjectUpdatedNotification(_session, object));
        }
    }
}
