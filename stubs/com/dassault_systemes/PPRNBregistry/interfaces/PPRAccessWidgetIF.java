package com.dassault_systemes.PPRNBregistry.interfaces;

import com.dassault_systemes.PPRNBbase.query.PPRCriteria;

/**
 * Stand-in of the search widget of the search page: the criteria the user builds.
 */
public interface PPRAccessWidgetIF {
    PPRCriteria getCriteria ();
}
