package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

/**
 * Stand-in of the workflow server's trace manager.
 */
public class WSTraceMgr {
    public static WSTrace startMethod (String traceName, String methodName)
    {
        return new WSTrace(traceName);
    }
}
