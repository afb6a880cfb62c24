package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

import java.util.List;

/**
 * Stand-in of the workflow server's client command.
 */
public interface ENOVIClientCommand {
    void setUUIDParameter (String name, String uuid);

    void setParameter (String name, String value);

    boolean execute ();

    ENOVIDataObject getObjectResult (String name);

    /**
     * The command's messages, for the message stack.
     */
    List<String> getMessages ();
}
