/*
 * Builds the main window's menu bar: one File menu holding the create-game and quit actions from
 * the ActionManager.
 */
package ssd.mse.client.ui.swing;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class MenuCreator {
    protected ActionManager actionManager;

    public MenuCreator(ActionManager mgr) {
        this.actionManager = mgr;
    }

    public JMenuBar createMenuBar() {
        JMenuBar rtn = new JMenuBar();
        rtn.add(createFileMenu());
        return rtn;
    }

    private JMenu createFileMenu() {
        JMenu rtn = new JMenu("File");
        // Adding an Action makes a menu item whose label is the action's name, here "Create Game".
        rtn.add(actionManager.CREATE_GAME);
        rtn.add(actionManager.QUIT);
        return rtn;
    }
}
