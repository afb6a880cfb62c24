package com.dassault_systemes.PPRNBbase.query;

/**
 * Stand-in of the product-data server's criteria services.
 */
public class PPRCriteriaServices {
    public static boolean existsCondition (PPRCriteria criteria)
    {
        return criteria != null && !criteria.getConditions().isEmpty();
    }
}
