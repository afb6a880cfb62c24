package com.dassault_systemes.PPRNBbase.uid;

import java.util.Hashtable;

/**
 * Stand-in of the product-data server's object id: environment, type and nickname, written
 * UID:environment:type:nickname.
 */
public class PortalUID {
    private final String _environment;
    private final String _type;
    private final String _nickname;

    public PortalUID (String environment, String type, String nickname)
    {
        _environment = environment;
        _type = type;
        _nickname = nickname;
    }

    public String getEnvironment ()
    {
        return _environment;
    }

    public Hashtable<String, String> extractParameters ()
    {
        Hashtable<String, String> parameters = new Hashtable<>();
        parameters.put("Environment", _environment);
        parameters.put("Type", _type);
        parameters.put("Nickname", _nickname);
        return parameters;
    }

    public String toString ()
    {
        return "UID:" + _environment + ":" + _type + ":" + _nickname;
    }

    public boolean equals (Object other)
    {
        return other instanceof PortalUID && toString().equals(other.toString());
    }

    public int hashCode ()
    {
        return toString().hashCode();
    }
}
