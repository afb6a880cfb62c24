/*
 * Controller for a search-results page on which the user picks a VPM object to attach to a
 * workflow object, whose UUID and type arrive as document parameters. onDocumentChanged reads
 * those parameters and the button titles and caches the session. activate then passes the adapter,
 * environment, type and criteria into the results widget. onOK picks one of three attach routines
 * from the object type; each runs a server command and, on success, unstacks the page and raises
 * an object-updated notification. onCriteria swaps this page for the attach dialog and hands the
 * criteria over through a session property. onDocumentChanged must run before onOK or the attach
 * routines, because they rely on _session and _dataObjType.
 */
package com.ds.lcajappbase.lcajwfvpmservices.controller;

import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.PPRNBbase.utils.ParametersServices;
import com.dassault_systemes.catjdialog.CATButton;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATJDialogServices;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.CATUUID;
import com.dassault_systemes.catjsystem.catjsymonitor.CATIMonitor;
import com.dassault_systemes.catjsystem.catjsymonitor.CATMonitorManager;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.access.search.PPRAccessSearchResultsController;
import com.dassault_systemes.pprnblcabase.notifications.LCAObjectUpdatedNotification;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

import java.util.Hashtable;

public class WFVPMSearchResultsController extends PPRAccessSearchResultsController {

	/**
	 * Shared trace monitor; every trace call in this class is guarded by isTracing(1), so the
	 * message text is only built when tracing is on.
	 */
	public static CATIMonitor _trace = CATMonitorManager.get("PPRNCUIAccess");

	// The bundle of strings
	private static final String MSG_FILE = "wfVPMSearchResults";

	// The data object on which the new relation calls are performed
	protected String _dataObjUUID;
	/**
	 * Both are filled from document parameters in onDocumentChanged. The type chooses the attach
	 * routine in onOK, the UUID is the "object" parameter of each command, and displayCriteria
	 * forwards both to the attach dialog.
	 */
	protected String _dataObjType;

	// the default value to preselect in searchBar comboboxes
	protected String _adapter;
	protected String _environment;
	/**
	 * Filled in onDocumentChanged and copied into the results widget by activate.
	 */
	protected String _type;

	// The current session, to send eventObjectUpdated notification.
	private CATSession _session;

	// Dialog buttons
	public	CATButton		_okButton;
	/**
	 * The base class is expected to assign these; onDocumentChanged sets their titles, so they
	 * must exist by then.
	 */
	public	CATButton		_criteriaButton;
	public	CATButton		_cancelButton;


	/**
	 *
	 * Instantiates the controller
	 */
	public WFVPMSearchResultsController(CATDialog wizardFrame, String name) {
		super(wizardFrame, name);

		if (_trace.isTracing(1))
			_trace.traceText("WFVPMSearchResultsController Embedded in another widget");

		// License names and check values are parallel arrays paired by index, one value for each
		// name.
		String [] PRIVS = {"PNR.prd", "LCN.prd"};
	       int [] CHECKS  = { 1, 1};
	       CATJDialogServices.checkLicenses(wizardFrame, PRIVS, CHECKS);
	}

	/**
	 *
	 * Instantiates the default controller
	 */
	public WFVPMSearchResultsController() {
		// Unlike the embedded constructor, this one performs no license check.
		super();

		if (_trace.isTracing(1))
			_trace.traceText("WFVPMSearchResultsController Constructed as a Dialog");
	}


	/**
	 * On Destroy, release callbacks
	 */
	public void onDestroy(CATDialog diag, CATNotification n, Object cd) {
		if (_trace.isTracing(1))
			_trace.traceText("WFVPMSearchResultsController.onDestroy");

		super.onDestroy(diag, n, cd);
	}

	/**
	 * Initialize the controller.
	 */
	public void onDocumentChanged(CATDialog diag, CATNotification n, Object cd) {
		if (_trace.isTracing(1))
			_trace.traceText("WFVPMSearchResultsController.onDocumentChanged");

		// The attach routines use the cached session for the logon token, the message stack and
		// the notification; until it is set, raiseObjectUpdatedNotification does nothing.
		_session = diag.getSession();

		// Get the OK and Cancel strings from the bundle
		_okButton.setTitle(JdgResourceManager.getStringValue(diag, MSG_FILE, "Title.OK", "OK"));
		_cancelButton.setTitle(JdgResourceManager.getStringValue(diag, MSG_FILE, "Title.Cancel", "Cancel"));
		_criteriaButton.setTitle(JdgResourceManager.getStringValue(diag, MSG_FILE, "Title.Criteria", "Criteria"));

		// Retrieve the property parameters sent by WFVPMObjectAttach dialog on push
		Hashtable params = ParametersServices.extractParameters(CATDocumentManager.getDocument(diag), '/', '=');
		_dataObjUUID = (String)params.get("ObjectUUID");
		_dataObjType = (String)params.get("ObjectType");

		_adapter = (String)params.get("Adapter");
		_environment = (String)params.get("Environment");
		_type = (String)params.get("Type");

		// The base handling runs only after the fields above have been filled.
		super.onDocumentChanged(diag, n, cd);
	}

	/**
	 * Replaces this page with wfVPMObjectAttach. The criteria object cannot travel in the string
	 * parameters, so it is stored as a session property and only its key is passed. With null
	 * criteria the parameter string is built from an empty table.
	 */
	private void displayCriteria(PPRCriteria criteria) {
		if (_trace.isTracing(1))
			_trace.traceText("WFVPMSearchResultsController.displayCriteria criteria=" + criteria);

		CATDocumentManager docManager = CATDocumentManager.getDocumentManager(_dialogFrame);
		if (docManager != null) {
			Hashtable params = new Hashtable();

			// The criteria and the data object on which to perform the call
			if (criteria != null) {
				// A fresh UUID gives each call its own session key, "Criteria" followed by the
				// UUID, so an earlier stored criteria is not overwritten.
				String criteriaUUID = new CATUUID().toString();
				_dialogFrame.getSession().setProperty("Criteria" + criteriaUUID, criteria);

				params.put("CriteriaUUID", criteriaUUID);
				params.put("Adapter", criteria.getAdapter());
				params.put("Environment", criteria.getEnvironment());
				params.put("Type", criteria.getTypeName());

				params.put("ObjectUUID", _dataObjUUID);
				params.put("ObjectType", _dataObjType);
			}

			// stackReplace swaps the current page out instead of stacking a new one above it.
			docManager.stackReplace("wfVPMObjectAttach", ParametersServices.convertToString(params, '/', '='));
		}
	}

	/**
	 *
	 * onOK callback
	 */
	public void onOK(CATDialog diag, CATNotification n, Object cd) {
		if (_trace.isTracing(1))
			_trace.traceText("WFVPMSearchResultsController.onOK");

		// Type names are compared exactly and case-sensitively. A type other than the four listed,
		// or a missing results widget, leaves the page open and does nothing.
		if (_searchResults != null) {
			if (_dataObjType.compareTo("WFRelevantData") == 0) {
				attachRelevantDataObject();
			} else if (_dataObjType.compareTo("WFProcess") == 0) {
				attachAttachmentToProcess();
			} else if (_dataObjType.compareTo("WFManualActivity") == 0 || _dataObjType.compareTo("WFActivity") == 0) {
				attachAttachmentToActivity();
			}
		}
	}

	/**
	 *
	 * Cancel current changes
	 */
	public void onCancel(CATDialog diag, CATNotification n, Object cd) {
		if (_trace.isTracing(1))
			_trace.traceText("WFVPMSearchResultsController.onCancel");

		// Pop back to the parent document
		CATDocumentManager docManager = CATDocumentManager.getDocumentManager(_dialogFrame);
		if (docManager != null) {
			// Cancel returns to the parent page without running any command.
			docManager.unstack();
		}
	}


	/**
	 * Set the default criteria adapter.
	 */
	public void setAdapter(String adapter) {
		// These setters only delegate to the base class.
		super.setAdapter(adapter);
	}

	/**
	 * Set the default criteria environment.
	 */
	public void setEnvironment(String environment) {
		super.setEnvironment(environment);
	}

	/**
	 * Set the default criteria type.
	 */
	public void setType(String type) {
		super.setType(type);
	}

	/**
	 *
	 * Sets the criteria to display
	 */
	public void setCriteria(PPRCriteria criteria) {
		super.setCriteria(criteria);
	}


	/**
	 * Activates the Search Bar and Search Results
	 */
	public void activate() {
		// Help is hidden whenever the page is activated, even when there is no results widget.
		_help.setVisibility(false);

		// Without the results widget, nothing is pushed and nothing is activated.
		if (_searchResults != null) {
			_searchResults.setAdapter(_adapter);
			_searchResults.setEnvironment(_environment);
			_searchResults.setType(_type);
			// The criteria come from the base class, as last given to setCriteria.
			_searchResults.setCriteria(super.getCriteria());

			_searchResults.activate();
		}
	}

	public void onCriteria(CATDialog diag, CATNotification n, Object cd) {
		// Sends the current criteria to the attach dialog, which replaces this page.
		PPRCriteria criteria = super.getCriteria();

		displayCriteria(criteria);
	}

	/**
	 * Send a notification informing others that an attachment has been
	 * changed.
	 */
	public void raiseObjectUpdatedNotification(ENOVIDataObject dataObj) {
		// A null object or a session not yet set is ignored silently.
		if (dataObj != null && _session != null) {
			LCAObjectUpdatedNotification notif = new LCAObjectUpdatedNotification(_session, dataObj);

			// The notification goes out on the session's object-updated hookup, so listeners
			// registered on the same session receive it.
			LCAObjectUpdatedNotification.getObjectUpdatedHookup(_session).sendNotification(notif);
		}
	}

	/**
	 * Only the first selected object is attached; with nothing selected, the method returns before
	 * any command is created.
	 */
	private void attachRelevantDataObject() {
		PortalUID[] uids = _searchResults.getSelectedPortalUID();
		if (uids == null || uids.length == 0) return;

		String cmdName = "RelDataAttachVPM1Object";

		// Create the command
		ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand(cmdName, LCAJDialogUtils.getLogonToken(_session));

		// Set IN params
		cmd.setUUIDParameter("object", _dataObjUUID);
		cmd.setParameter("VPMObject", uids[0].toString());


		// Execute the command
		boolean ok = cmd.execute();
		// Command messages are pushed whether or not execution succeeded, so failures still reach
		// the user.
		MessageStack.pushMessages(cmd, _session);

		if (_trace.isTracing(1))
			_trace.traceText(cmdName + " ok = " + ok);

		// The page is unstacked before the notification is sent. On failure the page stays open
		// for another choice.
		if (ok) {
			// Pop back to the parent document
			CATDocumentManager docManager = CATDocumentManager.getDocumentManager(_dialogFrame);
			if (docManager != null) {
				docManager.unstack();
			}

			// The command's "object" result is the updated workflow object that listeners are told
			// about.
			raiseObjectUpdatedNotification(cmd.getObjectResult("object"));
		}
	}

	/**
	 * Same flow as attachRelevantDataObject, using ProcessAttachVPM1Attachment for a WFProcess
	 * target.
	 */
	private void attachAttachmentToProcess() {
		PortalUID[] uids = _searchResults.getSelectedPortalUID();
		if (uids == null || uids.length == 0) return;

		String cmdName = "ProcessAttachVPM1Attachment";

		// Create the command
		ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand(cmdName, LCAJDialogUtils.getLogonToken(_session));

		// Set IN params
		cmd.setUUIDParameter("object", _dataObjUUID);
		cmd.setParameter("VPMObject", uids[0].toString());


		// Execute the command
		boolean ok = cmd.execute();
		MessageStack.pushMessages(cmd, _session);

		if (_trace.isTracing(1))
			_trace.traceText(cmdName + " ok = " + ok);

		if (ok) {
			// Pop back to the parent document
			CATDocumentManager docManager = CATDocumentManager.getDocumentManager(_dialogFrame);
			if (docManager != null) {
				docManager.unstack();
			}

			raiseObjectUpdatedNotification(cmd.getObjectResult("object"));
		}
	}

	/**
	 * Same flow, using ActivityAttachVPM1Product for WFActivity and WFManualActivity targets.
	 */
	private void attachAttachmentToActivity() {
		PortalUID[] uids = _searchResults.getSelectedPortalUID();
		if (uids == null || uids.length == 0) return;

		String cmdName = "ActivityAttachVPM1Product";

		// Create the command
		ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand(cmdName, LCAJDialogUtils.getLogonToken(_session));

		// Set IN params
		cmd.setUUIDParameter("object", _dataObjUUID);
		cmd.setParameter("VPMObject", uids[0].toString());


		// Execute the command
		boolean ok = cmd.execute();
		MessageStack.pushMessages(cmd, _session);

		if (_trace.isTracing(1))
			_trace.traceText(cmdName + " ok = " + ok);

		if (ok) {
			// Pop back to the parent document
			CATDocumentManager docManager = CATDocumentManager.getDocumentManager(_dialogFrame);
			if (docManager != null) {
				docManager.unstack();
			}

			raiseObjectUpdatedNotification(cmd.getObjectResult("object"));
		}
	}
}
