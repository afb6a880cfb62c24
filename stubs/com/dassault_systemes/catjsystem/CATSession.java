package com.dassault_systemes.catjsystem;

import java.util.Hashtable;

/**
 * Stand-in of the dialog framework's session: its properties.
 */
public class CATSession {
    private final Hashtable<String, Object> _properties = new Hashtable<>();

    public void setProperty (String name, Object value)
    {
        _properties.put(name, value);
    }

    public Object getProperty (String name)
    {
        return _properties.get(name);
    }
}
