package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;

/**
 * Stand-in of the workflow pages' utilities.
 */
public class LCAJDialogUtils {
    /**
     * The session property "LogonToken", set at logon; null when not logged on.
     */
    public static String getLogonToken (CATSession session)
    {
        return (String) session.getProperty("LogonToken");
    }
}
