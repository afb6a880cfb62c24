package com.dassault_systemes.PPRNBbase.exception;

/**
 * Stand-in of the product-data server's error: an error a search widget shows; its message is the message key.
 */
public class CATPPRWidgetError extends Exception {
    public CATPPRWidgetError (String resource, String key)
    {
        super(key);
    }
}
