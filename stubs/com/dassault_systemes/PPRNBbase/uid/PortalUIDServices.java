package com.dassault_systemes.PPRNBbase.uid;

/**
 * Stand-in of the product-data server's id services.
 */
public class PortalUIDServices {
    /**
     * The id named by the last three ':' fields of the text: environment, type and nickname.
     */
    public static PortalUID convertToUID (String text)
    {
        String[] fields = text.split(":");
        int n = fields.length;
        return new PortalUID(fields[n - 3], fields[n - 2], fields[n - 1]);
    }
}
