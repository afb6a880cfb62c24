package com.dassault_systemes.PPRNBbase.exception;

/**
 * Stand-in of the product-data server's error: a query the server refuses; its message is the message key.
 */
public class CATPPRAccessError extends Exception {
    public CATPPRAccessError (String resource, String key)
    {
        super(key);
    }
}
