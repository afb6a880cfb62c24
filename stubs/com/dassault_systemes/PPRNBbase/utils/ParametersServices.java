package com.dassault_systemes.PPRNBbase.utils;

import java.util.Hashtable;
import java.util.StringJoiner;

/**
 * Stand-in of the product-data server's parameter strings: key=value pairs with a separator.
 */
public class ParametersServices {
    /**
     * The pairs of the text; a pair without eq is skipped, and null gives an empty table.
     */
    public static Hashtable<String, String> extractParameters (String text, char sep, char eq)
    {
        Hashtable<String, String> parameters = new Hashtable<>();
        if (text != null) {
            for (String pair : text.split(java.util.regex.Pattern.quote(String.valueOf(sep)))) {
                int i = pair.indexOf(eq);
                if (i >= 0) {
                    parameters.put(pair.substring(0, i), pair.substring(i + 1));
                }
            }
        }
        return parameters;
    }

    public static String convertToString (Hashtable parameters, char sep, char eq)
    {
        StringJoiner text = new StringJoiner(String.valueOf(sep));
        for (Object key : parameters.keySet()) {
            text.add(key + String.valueOf(eq) + parameters.get(key));
        }
        return text.toString();
    }
}
