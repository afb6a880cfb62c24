package com.dassault_systemes.PPRNBbase.interfaces;

import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.catjsystem.CATSession;

/**
 * Stand-in of the product-data server's query model: runs a criteria.
 */
public interface PPRQueryResultModelIF {
    int getQueryObjectsCount (CATSession session, PPRCriteria criteria);

    /**
     * The objects found from index first to index last, both included.
     */
    PPRQueryObjectsIF getQueryObjects (CATSession session, PPRCriteria criteria, int first, int last);
}
