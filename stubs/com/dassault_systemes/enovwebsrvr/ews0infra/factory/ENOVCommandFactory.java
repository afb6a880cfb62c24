package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.PPRNBbase.uid.PortalUIDServices;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Stand-in of the workflow server's commands: an attach command links the object VPMObject to
 * the workflow object "object", and the links are kept in memory.
 */
public class ENOVCommandFactory {
    private static final Hashtable<String, List<String>> _links = new Hashtable<>();

    public static ENOVIClientCommand createClientCommand (String name, String logonToken)
    {
        return new AttachCommand(name, logonToken);
    }

    /**
     * The links of a workflow object: "command name" and the object's id, each.
     */
    public static List<String> getAttachments (String uuid)
    {
        return _links.computeIfAbsent(uuid, key -> new Vector<>());
    }

    private static class AttachCommand implements ENOVIClientCommand {
        private final String _name;
        private final String _logonToken;
        private final Hashtable<String, String> _parameters = new Hashtable<>();
        private final List<String> _messages = new Vector<>();
        private ENOVIDataObject _object;

        AttachCommand (String name, String logonToken)
        {
            _name = name;
            _logonToken = logonToken;
        }

        public void setUUIDParameter (String name, String uuid)
        {
            _parameters.put(name, uuid);
        }

        public void setParameter (String name, String value)
        {
            _parameters.put(name, value);
        }

        public boolean execute ()
        {
            String object = _parameters.get("object");
            String uid = PortalUIDServices.convertToUID(_parameters.get("VPMObject")).toString();
            if (_logonToken == null) {
                _messages.add(_name + ": not logged on");
                return false;
            }
            List<String> links = getAttachments(object);
            for (String link : links) {
                if (link.endsWith(" " + uid)) {
                    _messages.add(_name + ": " + uid + " is already attached to " + object);
                    return false;
                }
            }
            links.add(_name + " " + uid);
            _object = new ENOVIDataObject() {
                public String toString ()
                {
                    return object;
                }
            };
            return true;
        }

        /**
         * The updated workflow object, once the command has run.
         */
        public ENOVIDataObject getObjectResult (String name)
        {
            return "object".equals(name) ? _object : null;
        }

        public List<String> getMessages ()
        {
            return _messages;
        }
    }
}
