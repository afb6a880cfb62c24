package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

/**
 * Stand-in of the workflow server's method trace: to standard error when the JVM property
 * "trace" is set.
 */
public class WSTrace {
    private final String _name;

    WSTrace (String name)
    {
        _name = name;
    }

    public void println (String text)
    {
        if (System.getProperty("trace") != null) {
            System.err.println(_name + ": " + text);
        }
    }
}
