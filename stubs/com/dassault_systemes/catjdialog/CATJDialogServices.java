package com.dassault_systemes.catjdialog;

import java.util.Arrays;

/**
 * Stand-in of the dialog framework's services: the licence server is not here, so every licence
 * check is refused.
 */
public class CATJDialogServices {
    public static void checkLicenses (CATDialog dialog, String[] licenses, int[] checks)
    {
        throw new SecurityException("licence refused: " + Arrays.toString(licenses));
    }
}
