/*
 * Runs the two attach flows end to end from main and prints what each page shows. It first puts
 * three parts and three configuration handlers of P-300 on the product-data server's query store.
 * It then sets a logon token on a session and opens pages by name on a document manager. The plain
 * flow searches parts, picks one on the results page and attaches it to the process. The handler
 * flow feeds a saved criteria to the search page, picks a part, then picks one of that part's
 * handlers. The helpers always read the top page of the manager's stack, so each step acts on
 * whatever page the previous step left there.
 */
package com.ds.lcajappbase.lcajwfvpmservices.example;

import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.PPRNBbase.query.PPRCriteriaCondition;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.PPRNBregistry.services.query.PPRQueryServices;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogController;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATToolbarCommandNotification;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.pprnblcabase.notifications.LCAObjectUpdatedNotification;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import com.ds.lcajappbase.lcajwfvpmservices.controller.WFListTableModel;
import com.ds.lcajappbase.lcajwfvpmservices.controller.WFVPMConfHandlerAttachController;
import com.ds.lcajappbase.lcajwfvpmservices.controller.WFVPMObjectAttachController;
import com.ds.lcajappbase.lcajwfvpmservices.controller.WFVPMSearchResultsController;

import java.util.Hashtable;

/**
 * The start: on the stand-in host, attaches a part to a workflow process through the attach
 * pages, then walks the configuration-handler flow, and prints what each page shows.
 */
public class WFVPMAttachExample {
    /**
     * Workflow process uuid that every page document of this run names as ObjectUUID, and the key
     * its attachments are read back under at the end.
     */
    private static final String PROCESS = "PROCESS-1";

    public static void main (String[] args)
    {
        // The product-data server's parts and the configuration handlers of part P-300
        for (String part : new String[] {"P-100:BIKE", "P-200:BIKE", "P-300:CAR"}) {
            Hashtable attributes = new Hashtable();
            // Each entry is nickname:project, so "P-100:BIKE" gives nickname P-100 and PROJECT
            // BIKE; only P-100 and P-200 meet the BIKE condition below, and only P-300 meets the
            // CAR one.
            attributes.put("PROJECT", part.split(":")[1]);
            PPRQueryServices.addObject(new PortalUID("VPMENV1", "PART", part.split(":")[0]), attributes);
        }
        for (String handler : new String[] {"CH-A", "CH-B", "CH-C"}) {
            Hashtable attributes = new Hashtable();
            // Each handler is tied to P-300 through its PART_LIST.ID, the part id as text,
            // UID:VPMENV1:PART:P-300.
            attributes.put("PART_LIST.ID", new PortalUID("VPMENV1", "PART", "P-300").toString());
            PPRQueryServices.addObject(new PortalUID("VPMENV1", "CONFIG_HANDLER", handler), attributes);
        }
        CATSession session = new CATSession();
        // The handler-page test expects no table model for a session that lacks this property.
        session.setProperty("LogonToken", "token-1");
        CATDocumentManager dm = new CATDocumentManager(session);

        System.out.println("== Attach a part to workflow process " + PROCESS);
        // The page document is '/'-separated key=value pairs; by the test's command table,
        // ObjectType WFProcess selects the process attach command on OK, and Type PART keeps the
        // plain results page rather than the handler one.
        dm.stack("wfVPMObjectAttach", "ObjectType=WFProcess/ObjectUUID=" + PROCESS
                + "/Adapter=Classic VPM1/Environment=VPMENV1/Type=PART");
        WFVPMObjectAttachController search = (WFVPMObjectAttachController) show(dm);
        // For a WFProcess search on PART, the test expects the type choice to be open and the
        // adapter choice to be locked.
        System.out.println("  type choice enabled: " + search._cbType.isEnabled()
                + ", adapter choice enabled: " + search._cbAdapter.isEnabled());
        // The widget's criteria has no condition yet, so this GetRes is expected to leave
        // no_condition_error in the error box and stay on the search page.
        getResults(dm, search);
        System.out.println("  GetRes with no condition, error box: " + dm.getErrors());
        // Puts the condition straight into the criteria object the widget hands back, in place of
        // the user typing it; the next GetRes reads that same object.
        search._toolbarModel.getAccessWidget().getCriteria().addCondition(new PPRCriteriaCondition("PROJECT", "EQUALS", "BIKE"));
        System.out.println("  condition typed: PROJECT EQUALS BIKE");
        getResults(dm, search);
        WFVPMSearchResultsController results = showResults(dm);
        System.out.println("  select row 1, press " + results._okButton.getTitle());
        // Rows count from 0, so row 1 is the second BIKE part, P-200.
        results._searchResults.selectRows(1);
        // With a row selected, OK is expected to attach that part and leave no page on the stack.
        results.onOK(dm.getCurrent(), null, null);
        System.out.println("  the page closed: " + (dm.getCurrent() == null));

        System.out.println("== Configuration-handler flow for workflow process " + PROCESS);
        // A saved criteria for the handler flow: PART objects of VPMENV1 whose PROJECT is CAR,
        // which only P-300 meets.
        PPRCriteria criteria = new PPRCriteria(1);
        criteria.setAdapter("Classic VPM1");
        criteria.setEnvironment("VPMENV1");
        criteria.setTypeName("PART");
        criteria.addCondition(new PPRCriteriaCondition("PROJECT", "EQUALS", "CAR"));
        // The search page finds this criteria through the session property named "Criteria"
        // followed by the document's CriteriaUUID, here "Criteriach-1".
        session.setProperty("Criteria" + "ch-1", criteria);
        // Type CONFIG_HANDLER turns the flow to handlers: the type choice is locked, and GetRes is
        // expected to open the handler variant of the results page, even though the criteria still
        // searches parts.
        dm.stack("wfVPMObjectAttach", "CriteriaUUID=ch-1/Adapter=Classic VPM1/Environment=VPMENV1/Type=CONFIG_HANDLER"
                + "/ObjectType=WFProcess/ObjectUUID=" + PROCESS);
        search = (WFVPMObjectAttachController) show(dm);
        System.out.println("  type choice enabled: " + search._cbType.isEnabled() + ", criteria: " + criteria);
        getResults(dm, search);
        results = showResults(dm);
        System.out.println("  select row 0, press " + results._okButton.getTitle());
        // Row 0 is P-300, the only CAR part.
        results._searchResults.selectRows(0);
        // In this flow, OK is expected to open the handler page for the picked part instead of
        // attaching.
        results.onOK(dm.getCurrent(), null, null);
        WFVPMConfHandlerAttachController handlers = (WFVPMConfHandlerAttachController) show(dm);
        // One column with one row per handler whose PART_LIST.ID names the picked part: here CH-A,
        // CH-B and CH-C.
        WFListTableModel model = (WFListTableModel) handlers._contextTable.getKeyModel();
        System.out.println("  table \"" + model.getColumnTitle(0) + "\", multiple selection: "
                + handlers._contextTable.isMultipleSelection());
        for (int row = 0; row < model.getRowCount(); row++) {
            System.out.println("    " + row + ": " + model.getCell(row, 0));
        }
        System.out.println("  select row 0, press OK");
        handlers._contextTable.selectRows(0);
        // The handler page's method is onOk, spelled unlike the results page's onOK; with a row
        // chosen, it is expected to attach the part rather than the handler, and to close the
        // page.
        handlers.onOk(dm.getCurrent(), null, null);
        System.out.println("  the page closed: " + (dm.getCurrent() == null));

        System.out.println("== At the end");
        // Each successful attach adds one entry, the attach command followed by the part id, so
        // two are expected here: P-200 and P-300.
        System.out.println("  links of " + PROCESS + " on the workflow server: " + ENOVCommandFactory.getAttachments(PROCESS));
        System.out.println("  messages: " + MessageStack.getMessages(session));
        for (LCAObjectUpdatedNotification notification : LCAObjectUpdatedNotification.getObjectUpdatedHookup(session).getNotifications()) {
            System.out.println("  notification: object updated " + notification.getObject());
        }
    }

    /** The user presses GetRes on the search page's toolbar. */
    private static void getResults (CATDocumentManager dm, WFVPMObjectAttachController search)
    {
        System.out.println("  press GetRes");
        // Sends GetRes as a toolbar command to the search controller, with the top page as the
        // dialog and its toolbar model as the source.
        search.onToolbarCommandNotification(dm.getCurrent(), new CATToolbarCommandNotification("GetRes"), search._toolbarModel);
    }

    private static CATDialogController show (CATDocumentManager dm)
    {
        // Reads the top page, so it prints whichever page the last action left there; if the stack
        // is empty, getCurrent gives null and the next line throws a NullPointerException.
        CATDialog page = dm.getCurrent();
        System.out.println("Page " + page.getController().getClass().getSimpleName() + ": " + CATDocumentManager.getDocument(page));
        return page.getController();
    }

    private static WFVPMSearchResultsController showResults (CATDocumentManager dm)
    {
        // Must follow a GetRes that left a results page on top; the handler results page also
        // passes this cast, since the test treats it as a subclass of
        // WFVPMSearchResultsController.
        WFVPMSearchResultsController results = (WFVPMSearchResultsController) show(dm);
        System.out.println("  buttons: " + results._okButton.getTitle() + ", " + results._criteriaButton.getTitle()
                + ", " + results._cancelButton.getTitle() + "; help visible: " + results._help.isVisible());
        // Prints each result row by its index, with the id the criteria matched.
        for (int row = 0; row < results._searchResults.getResults().size(); row++) {
            System.out.println("    " + row + ": " + results._searchResults.getResults().get(row));
        }
        return results;
    }
}
