/*
 * A results dialog for configuration-handler searches. On OK it takes the first selected VPM part
 * and replaces itself with the handler attach dialog, passing the part UID and the workflow object
 * UUID. The criteria action stores the current criteria in the session and reopens the search
 * dialog fixed to configuration handlers. The other overrides pass through to the parent, except
 * onDestroy, which does nothing.
 */
package com.ds.lcajappbase.lcajwfvpmservices.controller;

import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.PPRNBbase.utils.ParametersServices;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.CATUUID;
import com.dassault_systemes.catjsystem.catjsymonitor.CATIMonitor;
import com.dassault_systemes.catjsystem.catjsymonitor.CATMonitorManager;

import java.util.Hashtable;

/**
 * WFVPMSearchResultsCHController implementation
 * 
 */
public class WFVPMSearchResultsCHController extends WFVPMSearchResultsController {

    /** Monitoring */
    public static CATIMonitor _trace   = CATMonitorManager.get("PPRNCUIAccess");

    private static final String MSG_FILE = "wfVPMSearchResultsCH";

    private CATSession _session;

    /**
     * Constructor.
     * 
     * @param dialog
     * @param file
     */
    public WFVPMSearchResultsCHController (CATDialog dialog, String file)
    {
        super(dialog, file);
    }

    public WFVPMSearchResultsCHController ()
    {}

    /**
     * The body is empty, so none of the parent's destroy logic runs for this dialog.
     */
    public void onDestroy (CATDialog fdialog, CATNotification cn, Object nc)
    {

    }

  
  
    public void onDocumentChanged (CATDialog fdialog, CATNotification cn, Object nc)
    {
        super.onDocumentChanged(fdialog, cn, nc);
    }

   
   
    public void onOK (CATDialog dialog, CATNotification cn, Object nc)
    {
        
    
        if (_trace.isTracing(1)) {
            _trace.traceText("WFVPMSearchResultsCHController.onOK");
        }
        // Only the first selected UID is used, and any further selections are ignored.
        PortalUID ids[] = _searchResults.getSelectedPortalUID();         
               
        if ( ids != null && ids.length > 0) {
            
            Hashtable parameters = new Hashtable();            
            // These keys match the ones the handler attach dialog reads: VPMPARTObject and
            // ObjectUUID.
            parameters.put("VPMPARTObject", ids[0].toString());
            parameters.put("ObjectUUID", _dataObjUUID);

            
            CATDocumentManager dm = CATDocumentManager.getDocumentManager(_dialogFrame);
            dm.stackReplace("wfVPMConfHandlerAttach", ParametersServices.convertToString(parameters, '/', '='));
          
        }
    }

   
    public void onCancel (CATDialog fdialog, CATNotification cn, Object nc)
    {      
        super.onCancel(fdialog, cn, nc);
    }

   
    public void onCriteria (CATDialog fdialog, CATNotification cn, Object nc)
    {
        
       // Reuses the criteria held by the parent results dialog, not a copy built here.
       displayCriteria(super.getCriteria());
         
    }
   
    private void displayCriteria (PPRCriteria criteria)
    {
        
        
        CATDocumentManager dm = CATDocumentManager.getDocumentManager(_dialogFrame);
        // Without a document manager or criteria, nothing happens and the results stay on screen.
        if ((dm != null) && (criteria != null)) {
            // put the criteria in the session
            String uuid = (new CATUUID()).toString();
            _dialogFrame.getSession().setProperty("Criteria" + uuid, criteria);
            // The adapter, environment, type and widget are written as fixed values, so the search
            // dialog reopens with Classic VPM1, VPMENV1 and CONFIG_HANDLER whatever the criteria
            // hold. Passing back Type=CONFIG_HANDLER with the object type and UUID keeps the type
            // lock and routes the next search back to this dialog.
            dm
                    .stackReplace("wfVPMObjectAttach", "CriteriaUUID="+uuid
                            +"/Adapter=Classic VPM1/Environment=VPMENV1/Type=CONFIG_HANDLER/SelectedWidget=SimpleSearch/ObjectType="+_dataObjType+"/ObjectUUID="
                            +_dataObjUUID);
        }
      
    }
 
    public void setAdapter (String adapter)
    {
        super.setAdapter(adapter);
    }

   
    public void setEnvironment (String environment)
    {
        super.setEnvironment(environment);
    }
   
    public void setType (String type)
    {
        super.setType(type);
    }
   
    public void setCriteria (PPRCriteria obj)
    {
        super.setCriteria(obj);
    }
   
    public void activate ()
    {
        super.activate();
    }

}
