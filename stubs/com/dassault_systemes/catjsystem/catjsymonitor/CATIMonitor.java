package com.dassault_systemes.catjsystem.catjsymonitor;

/**
 * Stand-in of the framework's trace monitor.
 */
public interface CATIMonitor {
    boolean isTracing (int level);

    void traceText (String text);
}
