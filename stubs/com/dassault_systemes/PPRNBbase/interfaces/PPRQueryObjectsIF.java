package com.dassault_systemes.PPRNBbase.interfaces;

/**
 * Stand-in of the product-data server's query result: the ids of the objects found.
 */
public interface PPRQueryObjectsIF {
    String getObjectID (int index);
}
