package com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.access.search;

import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.PPRNBbase.utils.ParametersServices;
import com.dassault_systemes.catjdialog.CATButton;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogController;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.search.results.PPRSearchResultsController;

import java.util.Hashtable;

/**
 * Stand-in of the search results page: runs the criteria stored under the document's
 * CriteriaUUID.
 */
public class PPRAccessSearchResultsController extends CATDialogController {
    private PPRCriteria _criteria;

    public PPRSearchResultsController _searchResults;
    public CATButton _help;

    public PPRAccessSearchResultsController ()
    {
    }

    /**
     * The page embedded in another widget.
     */
    public PPRAccessSearchResultsController (CATDialog frame, String name)
    {
    }

    public void onCreate (CATDialog fdialog, CATNotification cn, Object nc)
    {
        super.onCreate(fdialog, cn, nc);
        _searchResults = new PPRSearchResultsController(fdialog.getSession());
    }

    public void onDocumentChanged (CATDialog fdialog, CATNotification cn, Object nc)
    {
        Hashtable parameters = ParametersServices.extractParameters(CATDocumentManager.getDocument(fdialog), '/', '=');
        setCriteria((PPRCriteria) fdialog.getSession().getProperty("Criteria" + parameters.get("CriteriaUUID")));
        activate();
    }

    public PPRCriteria getCriteria ()
    {
        return _criteria;
    }

    public void setCriteria (PPRCriteria criteria)
    {
        _criteria = criteria;
    }

    public void setAdapter (String adapter)
    {
        _searchResults.setAdapter(adapter);
    }

    public void setEnvironment (String environment)
    {
        _searchResults.setEnvironment(environment);
    }

    public void setType (String type)
    {
        _searchResults.setType(type);
    }

    public void activate ()
    {
        _searchResults.setCriteria(_criteria);
        _searchResults.activate();
    }
}
