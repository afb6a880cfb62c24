package com.dassault_systemes.PPRNBbase.query;

import java.util.List;
import java.util.Vector;

/**
 * Stand-in of the product-data server's search criteria: adapter, environment, type and
 * conditions.
 */
public class PPRCriteria {
    private String _adapter;
    private String _environment;
    private String _typeName;
    private final List<PPRCriteriaCondition> _conditions;

    public PPRCriteria (int capacity)
    {
        _conditions = new Vector<>(capacity);
    }

    public String getAdapter ()
    {
        return _adapter;
    }

    public void setAdapter (String adapter)
    {
        _adapter = adapter;
    }

    public String getEnvironment ()
    {
        return _environment;
    }

    public void setEnvironment (String environment)
    {
        _environment = environment;
    }

    public String getTypeName ()
    {
        return _typeName;
    }

    public void setTypeName (String typeName)
    {
        _typeName = typeName;
    }

    public void addCondition (PPRCriteriaCondition condition)
    {
        _conditions.add(condition);
    }

    public List<PPRCriteriaCondition> getConditions ()
    {
        return _conditions;
    }

    public String toString ()
    {
        return _adapter + " " + _environment + " " + _typeName + " " + _conditions;
    }
}
