/*
 * Adapts the standard access search dialog for attaching VPM objects to a workflow object. On a
 * document change it stores the object type, the object UUID and the optional Type parameter, then
 * lets the base class process the document. After that it locks the type selector for relevant
 * data, and for processes searching configuration handlers, and always locks the adapter selector.
 * The toolbar handler intercepts GetRes: it checks the criteria, stores them in the session under
 * a fresh UUID, and replaces this dialog with a results dialog. It picks the configuration-handler
 * variant when Type is CONFIG_HANDLER and passes all other commands to the toolbar model.
 */
package com.ds.lcajappbase.lcajwfvpmservices.controller;

import com.dassault_systemes.PPRNBbase.exception.CATPPRWidgetError;
import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.PPRNBbase.query.PPRCriteriaServices;
import com.dassault_systemes.PPRNBbase.utils.ParametersServices;
import com.dassault_systemes.PPRNBregistry.interfaces.PPRAccessWidgetIF;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATToolbarCommandNotification;
import com.dassault_systemes.catjsystem.CATUUID;
import com.dassault_systemes.catjsystem.catjsymonitor.CATIMonitor;
import com.dassault_systemes.catjsystem.catjsymonitor.CATMonitorManager;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.access.PPRAccessController;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.access.PPRAccessControllerToolbarModel;

import java.util.Hashtable;

/**
 * PPRAccessController implementation
 * 
 */
public class WFVPMObjectAttachController extends PPRAccessController {
    private static final String 
           TRACE_NAME        = "lcajworkflow.lcajwfcmds.controller.WFVPMObjectAttachController";
    /**
     * A shared monitor. Each message is built only when level-1 tracing is on.
     */
    public static CATIMonitor _trace            = CATMonitorManager.get("PPRNCUIAccess");

    private String             _dataObjType             = null;
    private String             _dataObjUUID           = null;
    /**
     * Optional Type parameter. CONFIG_HANDLER sends searches to the handler results dialog, and
     * null or any other value uses the generic one.
     */
    private String             _type         = null;   
  

    /**
     * Default constructor
     */
    public WFVPMObjectAttachController ()
    {
    }

    public void onDocumentChanged (CATDialog fdialog, CATNotification cn, Object nc)
    {
        if (_trace.isTracing(1)) {
            _trace.traceText("WFVPMObjectAttachController.onDocumentChanged document=" + CATDocumentManager.getDocument(fdialog));
        }

        // Uses the same '/'- and '='-separated format that the handler results dialog writes when
        // it reopens this dialog.
        Hashtable parameters = ParametersServices.extractParameters(CATDocumentManager.getDocument(fdialog), '/', '=');
       _dataObjType = (String) parameters.get("ObjectType");
        _dataObjUUID = (String) parameters.get("ObjectUUID");
        _type = (String) parameters.get("Type");
       
        super.onDocumentChanged(fdialog, cn, nc);

        // For example, ObjectType=WFProcess with Type=CONFIG_HANDLER disables the type box, while
        // WFProcess with no Type leaves it editable.
        if (_dataObjType.compareTo("WFRelevantData") == 0 ||( _dataObjType.compareTo("WFProcess") == 0 && _type!=null && _type.equals("CONFIG_HANDLER") )) {
            _cbType.setEnable(false);
        }
      // The adapter choice is locked for every object type.
      _cbAdapter.setEnable(false);
    }

    public void onCreate (CATDialog fdialog, CATNotification cn, Object nc)
{
        if (_trace.isTracing(1)) {
            _trace.traceText("WFVPMObjectAttachController.onCreate");
        }
        super.onCreate(fdialog, cn, nc);
    }

    public void onDestroy (CATDialog fdialog, CATNotification cn, Object nc)
    {
        if (_trace.isTracing(1)) {
            _trace.traceText("WFVPMObjectAttachController.onDestroy");
        }
        super.onDestroy(fdialog, cn, nc);
    }

    public void onToolbarCommandNotification (CATDialog fdialog, CATNotification cn, Object nc)
    {
        String command = ((CATToolbarCommandNotification) cn).getCommand();
        if (_trace.isTracing(1)) {
            _trace.traceText("PPRAccessController.onToolbarCommandNotification " + command);
        }
        // The notification payload is the toolbar model. When it is null, the command is dropped.
        PPRAccessControllerToolbarModel model = (PPRAccessControllerToolbarModel) nc;
        if (model != null) {
            // GetRes is handled here rather than by the model, so the results open in the
            // workflow-specific dialogs.
            if ("GetRes".equals(command)) {
                displaySearchResults(model.getAccessWidget());
            } else {
                model.fireCommand(fdialog, command);
            }
        }
    }
   
    private void displaySearchResults (PPRAccessWidgetIF widget)
    {
        if (widget != null) {
            PPRCriteria criteria = widget.getCriteria();
            if (_trace.isTracing(1)) {
                _trace.traceText("PPRAccessController.displaySearchResults criteria=" + criteria);
            }
            CATDocumentManager dm = CATDocumentManager.getDocumentManager(_dialogFrame);
            if (dm != null) {
                // Criteria without any condition are rejected with an error box, and the dialog
                // does not change.
                if (!PPRCriteriaServices.existsCondition(criteria)) {
                    // error
                    dm.errorBox(new CATPPRWidgetError("PPRNCUIAccess",
                                                      "no_condition_error"), "PPRNCUIAccess", 0);
                } else {
                    Hashtable parameters = new Hashtable();
                    if (criteria != null) {
                        // put the criteria in the session
                        String uuid = (new CATUUID()).toString();
                        _dialogFrame.getSession().setProperty("Criteria" + uuid, criteria);
                        parameters.put("CriteriaUUID", uuid);
                        parameters.put("Adapter", criteria.getAdapter());
                        parameters.put("Environment", criteria.getEnvironment());
                        parameters.put("Type", criteria.getTypeName());
                        // The workflow object's UUID and type are passed on unchanged alongside
                        // the search settings.
                        parameters.put("ObjectUUID", _dataObjUUID);
                        parameters.put("ObjectType", _dataObjType);
                    }
                    
                    
                    // Null-safe, like the check in onDocumentChanged. Any other Type value opens
                    // the generic results dialog.
                    if(null!=_type && _type.equals("CONFIG_HANDLER")){    
                    dm.stackReplace("wfVPMSearchResultsCH", ParametersServices.convertToString(parameters, '/', '='));

                    } else {
                        dm.stackReplace("wfVPMSearchResults", ParametersServices.convertToString(parameters, '/', '='));
                    }
                                 
                }
            }
        }
    }
}
