package com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.access;

import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.PPRNBbase.utils.ParametersServices;
import com.dassault_systemes.catjdialog.CATCombo;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogController;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATNotification;

import java.util.Hashtable;

/**
 * Stand-in of the search page: the type and adapter choices, and the search widget's criteria,
 * to which the user adds conditions.
 */
public class PPRAccessController extends CATDialogController {
    private PPRCriteria _criteria;

    public CATCombo _cbType;
    public CATCombo _cbAdapter;
    public PPRAccessControllerToolbarModel _toolbarModel = new PPRAccessControllerToolbarModel(() -> _criteria);

    /**
     * The search widget takes the criteria stored under the document's CriteriaUUID, else a new
     * one of the document's Adapter, Environment and Type.
     */
    public void onDocumentChanged (CATDialog fdialog, CATNotification cn, Object nc)
    {
        Hashtable parameters = ParametersServices.extractParameters(CATDocumentManager.getDocument(fdialog), '/', '=');
        _criteria = (PPRCriteria) fdialog.getSession().getProperty("Criteria" + parameters.get("CriteriaUUID"));
        if (_criteria == null) {
            _criteria = new PPRCriteria(1);
            _criteria.setAdapter((String) parameters.get("Adapter"));
            _criteria.setEnvironment((String) parameters.get("Environment"));
            _criteria.setTypeName((String) parameters.get("Type"));
        }
    }
}
