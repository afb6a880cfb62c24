package com.dassault_systemes.pprnblcabase.notifications;

import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

import java.util.List;
import java.util.Vector;

/**
 * Stand-in of the notification that an object was updated, sent through the session's hookup.
 */
public class LCAObjectUpdatedNotification extends CATNotification {
    private final ENOVIDataObject _object;

    public LCAObjectUpdatedNotification (CATSession session, ENOVIDataObject object)
    {
        _object = object;
    }

    public ENOVIDataObject getObject ()
    {
        return _object;
    }

    public static Hookup getObjectUpdatedHookup (CATSession session)
    {
        if (session.getProperty("ObjectUpdatedHookup") == null) {
            session.setProperty("ObjectUpdatedHookup", new Hookup());
        }
        return (Hookup) session.getProperty("ObjectUpdatedHookup");
    }

    /**
     * The session's hookup: keeps each notification sent, for the pages that listen.
     */
    public static class Hookup {
        private final List<LCAObjectUpdatedNotification> _notifications = new Vector<>();

        public void sendNotification (LCAObjectUpdatedNotification notification)
        {
            _notifications.add(notification);
        }

        public List<LCAObjectUpdatedNotification> getNotifications ()
        {
            return _notifications;
        }
    }
}
