package com.dassault_systemes.catjsystem;

import java.util.UUID;

/**
 * Stand-in of the framework's unique id: a new random id.
 */
public class CATUUID {
    private final String _id = UUID.randomUUID().toString();

    public String toString ()
    {
        return _id;
    }
}
