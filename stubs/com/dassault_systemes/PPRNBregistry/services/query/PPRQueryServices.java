package com.dassault_systemes.PPRNBregistry.services.query;

import com.dassault_systemes.PPRNBbase.exception.CATPPRAccessError;
import com.dassault_systemes.PPRNBbase.interfaces.PPRQueryObjectsIF;
import com.dassault_systemes.PPRNBbase.interfaces.PPRQueryResultModelIF;
import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.PPRNBbase.query.PPRCriteriaCondition;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;

import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Stand-in of the product-data server's query services: the server's objects are kept in memory
 * and queried by criteria.
 */
public class PPRQueryServices implements PPRQueryResultModelIF {
    private static final Map<String, Hashtable<String, String>> _objects = new LinkedHashMap<>();

    /**
     * Puts an object on the server, with its attributes beside its environment, type and nickname.
     */
    public static void addObject (PortalUID uid, Hashtable<String, String> otherAttributes)
    {
        Hashtable<String, String> attributes = uid.extractParameters();
        attributes.putAll(otherAttributes);
        _objects.put(uid.toString(), attributes);
    }

    /**
     * The query model of the adapter; a session without a logon token is refused.
     */
    public static PPRQueryResultModelIF getQueryResultModel (CATSession session, String adapter) throws CATPPRAccessError
    {
        if (LCAJDialogUtils.getLogonToken(session) == null) {
            throw new CATPPRAccessError("PPRNCUIAccess", "not_logged_on");
        }
        return new PPRQueryServices();
    }

    public int getQueryObjectsCount (CATSession session, PPRCriteria criteria)
    {
        return find(criteria).size();
    }

    public PPRQueryObjectsIF getQueryObjects (CATSession session, PPRCriteria criteria, int first, int last)
    {
        return find(criteria).subList(first, last + 1)::get;
    }

    /**
     * The ids of the objects of the criteria's environment and type that meet every EQUALS
     * condition.
     */
    private static List<String> find (PPRCriteria criteria)
    {
        List<String> ids = new Vector<>();
        for (Map.Entry<String, Hashtable<String, String>> object : _objects.entrySet()) {
            Hashtable<String, String> attributes = object.getValue();
            boolean met = attributes.get("Environment").equals(criteria.getEnvironment())
                    && attributes.get("Type").equals(criteria.getTypeName());
            for (PPRCriteriaCondition condition : criteria.getConditions()) {
                met &= "EQUALS".equals(condition.getOperator())
                        && condition.getValue().equals(attributes.get(condition.getAttribute()));
            }
            if (met) {
                ids.add(object.getKey());
            }
        }
        return ids;
    }
}
