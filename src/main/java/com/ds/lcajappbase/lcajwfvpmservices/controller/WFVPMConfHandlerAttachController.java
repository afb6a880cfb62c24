/*
 * Lets the user pick a configuration handler linked to a chosen VPM part, then attaches that part
 * to a workflow object through a server command. When the dialog document changes, it reads the
 * object UUID and part UID from the document string. It then queries CONFIG_HANDLER objects whose
 * part list contains that part, in the part's environment, and fills the table with their
 * nicknames. On OK, a non-empty selection runs the ProcessAttachVPM1Product command with the
 * object UUID and a rebuilt part UID. On success the dialog is removed from the stack and an
 * update notification is raised. Both handlers use the table, so it must be assigned before either
 * runs.
 */
package com.ds.lcajappbase.lcajwfvpmservices.controller;

import com.dassault_systemes.PPRNBbase.exception.CATPPRAccessError;
import com.dassault_systemes.PPRNBbase.interfaces.PPRQueryObjectsIF;
import com.dassault_systemes.PPRNBbase.interfaces.PPRQueryResultModelIF;
import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.PPRNBbase.query.PPRCriteriaCondition;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.PPRNBbase.uid.PortalUIDServices;
import com.dassault_systemes.PPRNBbase.utils.ParametersServices;
import com.dassault_systemes.PPRNBregistry.services.query.PPRQueryServices;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCABaseDialogController;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

import java.util.Hashtable;

public class WFVPMConfHandlerAttachController extends LCABaseDialogController {

    /**
     * Holds the result of the last query, so table row i shows the nickname of object i.
     */
    private PPRQueryObjectsIF        _objects             = null;

    protected String                 _dataObjUUID;
    protected String                 _dataObjType;
    /**
     * Comes from the VPMPARTObject parameter and is used both to build the query and to build the
     * command parameter.
     */
    protected String                 _VPMPartObjUID;

    public CATTable                  _contextTable;
    private WFListTableModel         _contextTableModel;
  
    private static final String      MSG_FILE            = "wfSetRoleParticipantRole";
    private static final String      TRACE_NAME          = "lcajwfcommon.lcajwfcmncmds.WFSetRoleParticipantOrgController";
      

    public WFVPMConfHandlerAttachController ()
    {
    }

   

    public void onDocumentChanged (CATDialog fdialog, CATNotification cn, Object nc)
    {
        super.onDocumentChanged(fdialog, cn, nc);
        String methodName = "WFSetRoleParticipantOrgController::onDocumentChanged";
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, methodName);
        trace.println(methodName);

        try {
            // The document string is split into entries at '/' and into key and value at '='. For
            // example, "ObjectUUID=a/VPMPARTObject=b" gives two entries.
            Hashtable parameters = ParametersServices.extractParameters(CATDocumentManager.getDocument(fdialog), '/', '=');
            _dataObjUUID = (String) parameters.get("ObjectUUID");
            _VPMPartObjUID = (String) parameters.get("VPMPARTObject");
            PPRQueryResultModelIF queryResultModel = PPRQueryServices.getQueryResultModel(_session, "Classic VPM1");
            // Limits the search to the environment carried in the part's UID, so handlers from
            // other environments are not listed.
            String envName=PortalUIDServices.convertToUID(_VPMPartObjUID).getEnvironment();           
            PPRCriteria criteria = new PPRCriteria(5);
  criteria.setTypeName("CONFIG_HANDLER");
            criteria.setEnvironment(envName);
        criteria.addCondition(new PPRCriteriaCondition("PART_LIST.ID", "EQUALS", _VPMPartObjUID));
         
      
            // The count is read first so that one fetch over indices 0 to count-1 covers every
            // matching object.
            int count = queryResultModel.getQueryObjectsCount(_session, criteria);
      _objects = queryResultModel.getQueryObjects(_session, criteria, 0, count - 1);
     String nicknames[]=new String[count];
     for(int i=0;i<count;i++){
     PortalUID uid=PortalUIDServices.convertToUID(_objects.getObjectID(i));
     // Each display name comes from the Nickname parameter inside the object's UID, not from a
     // separate attribute fetch.
     Hashtable h=uid.extractParameters();
     nicknames[i]=(String)h.get("Nickname");
     }
     
      
    String headerLabels[]={"Configuration Handlers"};
    _contextTableModel = new WFListTableModel(fdialog, nicknames,headerLabels);
    _contextTable.setKeyModel(_contextTableModel);    
      }
        catch (CATPPRAccessError e) {
            // On an access error the table keeps its previous model, and an error box is shown
            // when a document manager exists.
            e.printStackTrace();
            CATDocumentManager dm = CATDocumentManager.getDocumentManager(fdialog);
            if (dm != null)
                dm.errorBox(e, "PPRNCUIAccess", 0);
        }
        // Runs whether or not the query failed, so OK sees at most one selected row.
        _contextTable.setMultipleSelection(false);
    }

    public void onOk (CATDialog fdialog, CATNotification cn, Object nc)
    {
        String methodName = "WFSetRoleParticipantOrgController::onOk";
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, methodName);
        trace.println(methodName);
       
        
        int selection[] = _contextTable.getAllRowSelected();
                
      // With nothing selected, the dialog stays open and only a trace line is written.
      if(null==selection || selection.length==0){
      
        trace.println("No Context to select");
        
     } else {
        
          String commandName = "ProcessAttachVPM1Product";

          // Drops the first three characters of the part UID and prefixes the rest with
          // "PortalUID:/". For example, "abcdef" becomes "PortalUID:/def".
          String VPMObjectUUID=_VPMPartObjUID.substring(3);
          
           String VPMObject="PortalUID:/"+VPMObjectUUID;
           
            ENOVIClientCommand command = ENOVCommandFactory.createClientCommand(commandName, LCAJDialogUtils.getLogonToken(_session));
            command.setUUIDParameter("object", _dataObjUUID);
           command.setParameter("VPMObject",VPMObject);

            boolean isOk = command.execute();

            // Server messages reach the session whether or not the command succeeded.
            MessageStack.pushMessages(command, _session);
            trace.println(commandName + " ok = " + isOk);

            
                    
            // retrieve results
            if (isOk) {                
                // The dialog is popped only on success, and the object returned under "object" is
                // announced as updated. On failure the dialog stays open.
                CATDocumentManager dm = CATDocumentManager.getDocumentManager(fdialog);
                if (dm != null)
                    dm.unstack();
                raiseObjectUpdatedNotification(command.getObjectResult("object"));
            }
    }
    }
    
    public void onCancel (CATDialog fdialog, CATNotification cn, Object nc)
    {
        super.onCancel(fdialog, cn, nc);
    }

    public void onCreate (CATDialog fdialog, CATNotification cn, Object nc)
    {
        super.onCreate(fdialog, cn, nc);
    }
}
