package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATSession;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Properties;
import java.util.Stack;
import java.util.Vector;

/**
 * Stand-in of the dialog framework's document manager: a session's stack of pages, opened from
 * the page list documents.properties.
 */
public class CATDocumentManager {
    final CATSession _session;
    private final Stack<CATDialog> _pages = new Stack<>();
    private final List<String> _errors = new Vector<>();
    private final Properties _pageList = new Properties();

    public CATDocumentManager (CATSession session)
    {
        _session = session;
        try (InputStream in = CATDocumentManager.class.getResourceAsStream("/documents.properties")) {
            _pageList.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read documents.properties", e);
        }
    }

    /**
     * Opens the page named in documents.properties on top, its widgets made, with the document.
     */
    public void stack (String name, String document)
    {
        try {
            CATDialogController controller = (CATDialogController) Class.forName(_pageList.getProperty(name))
                    .getDeclaredConstructor().newInstance();
            for (Field field : controller.getClass().getFields()) {
                Class<?> type = field.getType();
                if ((type == CATButton.class || type == CATCombo.class || type == CATTable.class)
                        && field.get(controller) == null) {
                    field.set(controller, type.getDeclaredConstructor().newInstance());
                }
            }
            CATDialog dialog = new CATDialog(this, document, controller);
            _pages.push(dialog);
            controller.onCreate(dialog, null, null);
            controller.onDocumentChanged(dialog, null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot open page " + name, e);
        }
    }

    public void stackReplace (String name, String document)
    {
        unstack();
        stack(name, document);
    }

    public void unstack ()
    {
        CATDialog dialog = _pages.pop();
        dialog.getController().onDestroy(dialog, null, null);
    }

    public CATDialog getCurrent ()
    {
        return _pages.isEmpty() ? null : _pages.peek();
    }

    public void errorBox (Exception error, String title, int style)
    {
        _errors.add(error.getMessage());
    }

    public List<String> getErrors ()
    {
        return _errors;
    }

    public static String getDocument (CATDialog dialog)
    {
        return dialog._document;
    }

    public static CATDocumentManager getDocumentManager (CATDialog dialog)
    {
        return dialog._manager;
    }
}
