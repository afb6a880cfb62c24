package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;

import java.util.List;
import java.util.Vector;

/**
 * Stand-in of the session's message list, which the user reads.
 */
public class MessageStack {
    public static void pushMessages (ENOVIClientCommand command, CATSession session)
    {
        getMessages(session).addAll(command.getMessages());
    }

    @SuppressWarnings("unchecked")
    public static List<String> getMessages (CATSession session)
    {
        if (session.getProperty("MessageStack") == null) {
            session.setProperty("MessageStack", new Vector<String>());
        }
        return (List<String>) session.getProperty("MessageStack");
    }
}
