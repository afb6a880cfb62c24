/*
 * Drives the workflow attach pages as the page list opens them. All tests share one set of server
 * objects, put once for the class, while each test gets a fresh session and page stack. Each test
 * stacks pages by name with a '/'-separated key=value document and fires the controllers' handlers
 * by hand with null notifications. It then reads the outcome back from the page stack, the error
 * box, the workflow server's attachment list for the object uuid, the message stack and the
 * session's update notifications. The results helper stores a criteria in the session and presses
 * GetRes, so most tests start from a results page.
 */
package com.ds.lcajappbase.lcajwfvpmservices.controller;

import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.PPRNBbase.query.PPRCriteriaCondition;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.PPRNBbase.utils.ParametersServices;
import com.dassault_systemes.PPRNBregistry.services.query.PPRQueryServices;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATToolbarCommandNotification;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.pprnblcabase.model.TableModelBase;
import com.dassault_systemes.pprnblcabase.notifications.LCAObjectUpdatedNotification;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The attach pages as the host opens them from the page list, played by the user.
 */
class WFVPMAttachPagesTest {
    private CATSession _session;
    private CATDocumentManager _dm;
    /**
     * The criteria last saved by results(), kept so tests can check that later pages hand back the
     * very same object.
     */
    private PPRCriteria _criteria;

    /**
     * Runs once for the class, and the server's objects outlive each test: every test shares P-1
     * and P-2 (both PROJECT BIKE), handlers H-A, H-B and H-C of P-1, and H-X of P-2.
     */
    @BeforeAll
    static void putObjectsOnServer ()
    {
        Hashtable project = new Hashtable();
        project.put("PROJECT", "BIKE");
        for (String part : new String[] {"P-1", "P-2"}) {
            PPRQueryServices.addObject(uid(part), project);
        }
        for (String handler : new String[] {"H-A", "H-B", "H-C", "H-X"}) {
            Hashtable partList = new Hashtable();
            // Only H-X points at P-2, so the handler page for P-1 is expected to leave it out.
            partList.put("PART_LIST.ID", uid(handler.equals("H-X") ? "P-2" : "P-1").toString());
            PPRQueryServices.addObject(new PortalUID("VPMENV1", "CONFIG_HANDLER", handler), partList);
        }
    }

    /**
     * Each test gets a new session with a logon token and a manager with an empty page stack and
     * error list.
     */
    @BeforeEach
    void logOn ()
    {
        _session = new CATSession();
        _session.setProperty("LogonToken", "token");
        _dm = new CATDocumentManager(_session);
    }

    private static PortalUID uid (String part)
    {
        return new PortalUID("VPMENV1", "PART", part);
    }

    /**
     * Stacks a search page on top of whatever is open and returns its controller; earlier pages
     * stay below it.
     */
    private WFVPMObjectAttachController open (String document)
    {
        _dm.stack("wfVPMObjectAttach", document);
        return (WFVPMObjectAttachController) _dm.getCurrent().getController();
    }

    /**
     * command is the toolbar command name, such as "GetRes" or "Reset".
     */
    private void getRes (WFVPMObjectAttachController search, String command)
    {
        search.onToolbarCommandNotification(_dm.getCurrent(), new CATToolbarCommandNotification(command), search._toolbarModel);
    }

    /** The search page for a criteria on the BIKE parts, then GetRes: the results page. */
    private WFVPMSearchResultsController results (String objectType, String uuid, String type)
    {
        _criteria = new PPRCriteria(1);
        _criteria.setAdapter("Classic VPM1");
        _criteria.setEnvironment("VPMENV1");
        _criteria.setTypeName("PART");
        _criteria.addCondition(new PPRCriteriaCondition("PROJECT", "EQUALS", "BIKE"));
        // Stored under "Criteria" plus the CriteriaUUID c, the key under which the search page is
        // expected to find it.
        _session.setProperty("Criteria" + "c", _criteria);
        // The document carries no Adapter or Environment; the CONFIG_HANDLER case in
        // criteriaGoesBackToSearchWithTheSameCriteria expects both to be taken from this criteria.
        getRes(open("CriteriaUUID=c/ObjectType=" + objectType + "/ObjectUUID=" + uuid + "/Type=" + type), "GetRes");
        return (WFVPMSearchResultsController) _dm.getCurrent().getController();
    }

    private WFVPMConfHandlerAttachController handlers (CATDocumentManager dm, String uuid)
    {
        // The part id goes in as text, UID:VPMENV1:PART:P-1; it holds ':' but no '/' or '=', so
        // the document's pairs still split cleanly.
        dm.stack("wfVPMConfHandlerAttach", "ObjectUUID=" + uuid + "/VPMPARTObject=" + uid("P-1"));
        return (WFVPMConfHandlerAttachController) dm.getCurrent().getController();
    }

    private Hashtable document ()
    {
        // Splits the top page's document into pairs on '/', and each pair into key and value at
        // its first '='.
        return ParametersServices.extractParameters(CATDocumentManager.getDocument(_dm.getCurrent()), '/', '=');
    }

    private List<LCAObjectUpdatedNotification> notifications ()
    {
        return LCAObjectUpdatedNotification.getObjectUpdatedHookup(_session).getNotifications();
    }

    @Test
    void searchPageLocksTypeForRelevantDataAndHandlerFlowAndAlwaysAdapter ()
    {
        // Each open stacks another search page, and each assertion looks at the newest one.
        WFVPMObjectAttachController process = open("ObjectType=WFProcess/ObjectUUID=u/Type=PART");
        assertTrue(process._cbType.isEnabled());
        assertFalse(process._cbAdapter.isEnabled());
        // For WFRelevantData, and for Type CONFIG_HANDLER, the type choice is expected to be
        // locked.
        assertFalse(open("ObjectType=WFRelevantData/ObjectUUID=u/Type=PART")._cbType.isEnabled());
        assertFalse(open("ObjectType=WFProcess/ObjectUUID=u/Type=CONFIG_HANDLER")._cbType.isEnabled());
    }

    @Test
    void getResShowsErrorWithoutConditionElseOpensResultsOfItsFlow ()
    {
        WFVPMObjectAttachController search = open("ObjectType=WFProcess/ObjectUUID=u/Adapter=A/Environment=VPMENV1/Type=PART");
        // With no condition, GetRes is expected to show one no_condition_error and keep the same
        // search page on top.
        getRes(search, "GetRes");
        assertEquals(Arrays.asList("no_condition_error"), _dm.getErrors());
        assertSame(search, _dm.getCurrent().getController());
        // A command other than GetRes is expected to reach the toolbar model, which then lists
        // only Reset.
        getRes(search, "Reset");
        assertEquals(Arrays.asList("Reset"), search._toolbarModel.getCommands());

        // This stacks a second search page above the first and leaves its results page current.
        WFVPMSearchResultsController results = results("WFActivity", "u", "PART");
        assertEquals(WFVPMSearchResultsController.class, results.getClass());
        // The results page's document still carries the CriteriaUUID that resolves to the same
        // session criteria.
        assertSame(_criteria, _session.getProperty("Criteria" + document().get("CriteriaUUID")));
        assertEquals("WFActivity", document().get("ObjectType"));
        // Type CONFIG_HANDLER gives the handler subclass of the results page.
        assertEquals(WFVPMSearchResultsCHController.class, results("WFProcess", "u", "CONFIG_HANDLER").getClass());
    }

    @Test
    void resultsPageShowsMessageFileTitlesAndTheCriteriaObjects ()
    {
        WFVPMSearchResultsController results = results("WFProcess", "u", "PART");
        assertEquals("Attach", results._okButton.getTitle());
        assertEquals("Close", results._cancelButton.getTitle());
        assertEquals("Modify Criteria", results._criteriaButton.getTitle());
        assertFalse(results._help.isVisible());
        // Both BIKE parts, in the order P-1 then P-2.
        assertEquals(Arrays.asList(uid("P-1"), uid("P-2")), results._searchResults.getResults());
    }

    @Test
    void okAttachesWithTheCommandOfTheObjectTypeAndCloses ()
    {
        // Pairs of ObjectType and the attach command expected on OK; both activity kinds share one
        // command.
        String[][] cases = {{"WFRelevantData", "RelDataAttachVPM1Object"}, {"WFProcess", "ProcessAttachVPM1Attachment"},
                {"WFActivity", "ActivityAttachVPM1Product"}, {"WFManualActivity", "ActivityAttachVPM1Product"}};
        for (String[] c : cases) {
            // Each case uses its own uuid, ok- plus the type, so the attachment list read back
            // holds only that case's entry.
            WFVPMSearchResultsController results = results(c[0], "ok-" + c[0], "PART");
            results._searchResults.selectRows(1);
            results.onOK(_dm.getCurrent(), null, null);
            // Row 1 is P-2, so for WFProcess the entry is "ProcessAttachVPM1Attachment
            // UID:VPMENV1:PART:P-2".
            assertEquals(Arrays.asList(c[1] + " " + uid("P-2")), ENOVCommandFactory.getAttachments("ok-" + c[0]));
            // OK closes the results page, and no page is left below it.
            assertNull(_dm.getCurrent());
            // The newest update notification names the workflow object by its uuid.
            assertEquals("ok-" + c[0], notifications().get(notifications().size() - 1).getObject().toString());
        }
    }

    @Test
    void okKeepsPageOpenWithoutSelectionOrWhenRefused ()
    {
        // In both flows, OK with no row selected keeps the page open.
        for (String type : new String[] {"PART", "CONFIG_HANDLER"}) {
            WFVPMSearchResultsController results = results("WFProcess", "r", type);
            results.onOK(_dm.getCurrent(), null, null);
            assertSame(results, _dm.getCurrent().getController());
        }
        assertTrue(ENOVCommandFactory.getAttachments("r").isEmpty());

        WFVPMSearchResultsController results = null;
        // Attaches P-1 to r twice; the second attach is expected to be refused, leaving the page
        // open with a single attachment, message and notification.
        for (int i = 0; i < 2; i++) {
            results = results("WFProcess", "r", "PART");
            results._searchResults.selectRows(0);
            results.onOK(_dm.getCurrent(), null, null);
        }
        assertSame(results, _dm.getCurrent().getController());
        assertEquals(1, ENOVCommandFactory.getAttachments("r").size());
        assertEquals(1, MessageStack.getMessages(_session).size());
        assertEquals(1, notifications().size());
    }

    @Test
    void cancelGoesBackToThePageBelowAndAttachesNothing ()
    {
        // The page that cancel should return to; each results() call stacks a new search page
        // above it.
        WFVPMObjectAttachController below = open("ObjectType=WFProcess/ObjectUUID=c/Type=PART");
        for (String type : new String[] {"PART", "CONFIG_HANDLER"}) {
            WFVPMSearchResultsController results = results("WFProcess", "c", type);
            results._searchResults.selectRows(0);
            results.onCancel(_dm.getCurrent(), null, null);
            // Cancel lands on below, not on the search page results() opened, so that search page
            // is expected to be gone once GetRes shows the results.
            assertSame(below, _dm.getCurrent().getController());
        }
        // The handler page is stacked directly on below, so its cancel should return there too.
        WFVPMConfHandlerAttachController page = handlers(_dm, "c");
        page._contextTable.selectRows(0);
        page.onCancel(_dm.getCurrent(), null, null);
        assertSame(below, _dm.getCurrent().getController());
        assertTrue(ENOVCommandFactory.getAttachments("c").isEmpty());
    }

    @Test
    void criteriaGoesBackToSearchWithTheSameCriteria ()
    {
        results("WFActivity", "k", "PART").onCriteria(_dm.getCurrent(), null, null);
        WFVPMObjectAttachController search = (WFVPMObjectAttachController) _dm.getCurrent().getController();
        assertSame(_criteria, search._toolbarModel.getAccessWidget().getCriteria());
        // The search page reached through Modify Criteria keeps the ObjectType of the results
        // page.
        assertEquals("WFActivity", document().get("ObjectType"));

        results("WFProcess", "k", "CONFIG_HANDLER").onCriteria(_dm.getCurrent(), null, null);
        search = (WFVPMObjectAttachController) _dm.getCurrent().getController();
        assertSame(_criteria, search._toolbarModel.getAccessWidget().getCriteria());
        // The document results() opened had no Adapter or Environment, so these two are expected
        // to come from the criteria.
        assertEquals(Arrays.asList("Classic VPM1", "VPMENV1", "CONFIG_HANDLER", "k"), Arrays.asList(
                document().get("Adapter"), document().get("Environment"), document().get("Type"), document().get("ObjectUUID")));
    }

    @Test
    void okInHandlerFlowOpensTheHandlerPageOfThePart ()
    {
        WFVPMSearchResultsController results = results("WFProcess", "h", "CONFIG_HANDLER");
        // Row 1 is P-2.
        results._searchResults.selectRows(1);
        results.onOK(_dm.getCurrent(), null, null);
        assertTrue(_dm.getCurrent().getController() instanceof WFVPMConfHandlerAttachController);
        // The handler page receives the picked part as VPMPARTObject, written
        // UID:VPMENV1:PART:P-2.
        assertEquals(uid("P-2").toString(), document().get("VPMPARTObject"));
        assertEquals("h", document().get("ObjectUUID"));
    }

    @Test
    void handlerPageListsEveryHandlerOfThePartOnlyWhenLoggedOn ()
    {
        WFVPMConfHandlerAttachController page = handlers(_dm, "l");
        TableModelBase model = (TableModelBase) page._contextTable.getKeyModel();
        String[] cells = new String[model.getRowCount()];
        for (int row = 0; row < cells.length; row++) {
            cells[row] = model.getCell(row, 0);
        }
        // H-X belongs to P-2 and so is absent; the rows follow the order in which the handlers
        // were put.
        assertEquals(Arrays.asList("H-A", "H-B", "H-C"), Arrays.asList(cells));
        assertEquals("Configuration Handlers", model.getColumnTitle(0));
        assertFalse(page._contextTable.isMultipleSelection());

        // A bare session has no LogonToken property, and the handler page is expected to build no
        // table model then.
        assertNull(handlers(new CATDocumentManager(new CATSession()), "l")._contextTable.getKeyModel());
    }

    @Test
    void okOnHandlerPageAttachesThePartOnlyWithARowSelected ()
    {
        WFVPMConfHandlerAttachController page = handlers(_dm, "a");
        // Without a selected row, OK is expected to change nothing: the same page stays and
        // nothing is attached.
        page.onOk(_dm.getCurrent(), null, null);
        assertSame(page, _dm.getCurrent().getController());
        assertEquals(Collections.emptyList(), ENOVCommandFactory.getAttachments("a"));

        // Row 2 is H-C.
        page._contextTable.selectRows(2);
        page.onOk(_dm.getCurrent(), null, null);
        // The attached object is the part P-1, not the handler, with the process product command.
        assertEquals(Arrays.asList("ProcessAttachVPM1Product " + uid("P-1")), ENOVCommandFactory.getAttachments("a"));
        assertNull(_dm.getCurrent());
        assertEquals("a", notifications().get(0).getObject().toString());
    }

    @Test
    void embeddedResultsPageIsRefusedByItsLicenceCheck ()
    {
        CATDialog frame = results("WFProcess", "e", "PART")._dialogFrame;
        // The two-argument constructor, given this page's frame and "embedded", is expected to
        // throw SecurityException.
        assertThrows(SecurityException.class, () -> new WFVPMSearchResultsController(frame, "embedded"));
    }
}
