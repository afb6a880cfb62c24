package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

/**
 * Stand-in of the workflow server's data object; its toString() is the object's id.
 */
public interface ENOVIDataObject {
}
