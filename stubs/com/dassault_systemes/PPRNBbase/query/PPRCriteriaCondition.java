package com.dassault_systemes.PPRNBbase.query;

/**
 * Stand-in of the product-data server's search condition: attribute, operator and value.
 */
public class PPRCriteriaCondition {
    private final String _attribute;
    private final String _operator;
    private final String _value;

    public PPRCriteriaCondition (String attribute, String operator, String value)
    {
        _attribute = attribute;
        _operator = operator;
        _value = value;
    }

    public String getAttribute ()
    {
        return _attribute;
    }

    public String getOperator ()
    {
        return _operator;
    }

    public String getValue ()
    {
        return _value;
    }

    public String toString ()
    {
        return _attribute + " " + _operator + " " + _value;
    }
}
