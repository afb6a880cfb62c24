package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjdialog.CATDialog;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Stand-in of the pages' message files: file.properties on the class path.
 */
public class JdgResourceManager {
    /**
     * The key's text in the message file, or the default value when there is none.
     */
    public static String getStringValue (CATDialog dialog, String file, String key, String defaultValue)
    {
        try {
            return ResourceBundle.getBundle(file).getString(key);
        } catch (MissingResourceException e) {
            return defaultValue;
        }
    }
}
