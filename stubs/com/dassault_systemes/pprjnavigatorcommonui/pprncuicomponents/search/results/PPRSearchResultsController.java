package com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.search.results;

import com.dassault_systemes.PPRNBbase.exception.CATPPRAccessError;
import com.dassault_systemes.PPRNBbase.interfaces.PPRQueryObjectsIF;
import com.dassault_systemes.PPRNBbase.interfaces.PPRQueryResultModelIF;
import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.PPRNBbase.uid.PortalUIDServices;
import com.dassault_systemes.PPRNBregistry.services.query.PPRQueryServices;
import com.dassault_systemes.catjsystem.CATSession;

import java.util.List;
import java.util.Vector;

/**
 * Stand-in of the search results list: runs the criteria on the server and keeps the objects
 * found; selectRows plays the user.
 */
public class PPRSearchResultsController {
    private final CATSession _session;
    private PPRCriteria _criteria;
    private final List<PortalUID> _results = new Vector<>();
    private PortalUID[] _selected;

    public PPRSearchResultsController (CATSession session)
    {
        _session = session;
    }

    /**
     * The adapter, environment and type preset in the search bar, which this stand-in does not show.
     */
    public void setAdapter (String adapter)
    {
    }

    public void setEnvironment (String environment)
    {
    }

    public void setType (String type)
    {
    }

    public void setCriteria (PPRCriteria criteria)
    {
        _criteria = criteria;
    }

    /**
     * Runs the criteria; a session that is not logged on finds nothing.
     */
    public void activate ()
    {
        _results.clear();
        _selected = null;
        if (_criteria != null) {
            try {
                PPRQueryResultModelIF model = PPRQueryServices.getQueryResultModel(_session, _criteria.getAdapter());
                int count = model.getQueryObjectsCount(_session, _criteria);
                PPRQueryObjectsIF objects = model.getQueryObjects(_session, _criteria, 0, count - 1);
                for (int i = 0; i < count; i++) {
                    _results.add(PortalUIDServices.convertToUID(objects.getObjectID(i)));
                }
            } catch (CATPPRAccessError e) {
                // not logged on: nothing is found
            }
        }
    }

    public List<PortalUID> getResults ()
    {
        return _results;
    }

    public void selectRows (int... rows)
    {
        _selected = rows.length == 0 ? null : new PortalUID[rows.length];
        for (int i = 0; i < rows.length; i++) {
            _selected[i] = _results.get(rows[i]);
        }
    }

    /**
     * The selected objects, or null when no row is selected.
     */
    public PortalUID[] getSelectedPortalUID ()
    {
        return _selected;
    }
}
