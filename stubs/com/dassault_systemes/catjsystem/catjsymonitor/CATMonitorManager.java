package com.dassault_systemes.catjsystem.catjsymonitor;

/**
 * Stand-in of the framework's monitors: they trace to standard error when the JVM property
 * "trace" is set.
 */
public class CATMonitorManager implements CATIMonitor {
    private final String _name;

    private CATMonitorManager (String name)
    {
        _name = name;
    }

    public static CATIMonitor get (String name)
    {
        return new CATMonitorManager(name);
    }

    public boolean isTracing (int level)
    {
        return System.getProperty("trace") != null;
    }

    public void traceText (String text)
    {
        System.err.println(_name + ": " + text);
    }
}
