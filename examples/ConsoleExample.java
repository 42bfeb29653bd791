import LanmeVik.client.LanmeVikMgr;

import com.sun.management.viper.Tool;
import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleEvent;
import com.sun.management.viper.console.VConsoleProperties;
import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.console.gui.VDisplayModel;
import com.sun.management.viperimpl.server.repository.ViperAdminImpl;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

/**
 * Does the console's part for the server admin tool: loads LanmeVikMgr over the admin service's
 * replacement, reading the registry file named by the argument, and shows its scope tree with
 * the view of the selected node.
 */
public class ConsoleExample
{
  public static void main(String[] args) throws Exception
  {
    // the console server's admin service, offered to the tools under its name...
    ToolInfrastructure inf = new ToolInfrastructure();
    // args[0] names the registry file, so a run without an argument throws before any window
    // opens. The service must be registered before mgr.init, which stops with
    // CriticalStopException when it can't find it.
    inf.registerService("com.sun.management.viperimpl.server.repository.ViperAdminImpl",
                        new ViperAdminImpl(args[0]));

    final JFrame frame = new JFrame("Management Console");
    VConsoleProperties properties = new VConsoleProperties();
    properties.setPropertyObject("vconsole.frame", frame);
    properties.setPropertyObject("vconsole.displaymodel", new VDisplayModel());

    final LanmeVikMgr mgr = new LanmeVikMgr();
    mgr.init(inf);
    // init and setProperties may come in either order; both hang the same tools with these
    // properties.
    mgr.setProperties(properties);

    // the scope tree under the console's own hidden top node, each node shown by its name and
    // small icon...
    VScopeNode top = new VScopeNode();
    top.add(mgr.getScopeNode());
    final DefaultTreeModel model = new DefaultTreeModel(top);
    final JTree tree = new JTree(model);
    // The top node is hidden, so row 0 is the manager's node; expanding it shows its tools at
    // start.
    tree.setRootVisible(false);
    tree.setShowsRootHandles(true);
    tree.expandRow(0);
    tree.setCellRenderer(new DefaultTreeCellRenderer() {
      public Component getTreeCellRendererComponent(JTree t, Object value, boolean sel,
          boolean expanded, boolean leaf, int row, boolean focus)
      {
        super.getTreeCellRendererComponent(t, value, sel, expanded, leaf, row, focus);
        // Every node put into this model must be a VScopeNode, or this cast throws while painting.
        setIcon(((VScopeNode)value).getSmallIcon());
        return this;
      }
    });

    // refresh a node when its tool says so...
    mgr.addConsoleActionListener(new VConsoleActionListener() {
      public void consoleAction(VConsoleEvent e)
      {
        // The payload must be a node of this model for nodeChanged to redraw it.
        if(e.getID().equals("vconsole.updatescope"))
          model.nodeChanged((VScopeNode)e.getPayload());
      }
    });

    // on selection: stop the tool shown before, start the node's tool and show its panel...
    final JPanel view = new JPanel(new BorderLayout());
    // A one-element array because the listeners can't reassign a local; it holds the tool whose
    // panel is shown, so that tool can be stopped later.
    final Tool[] shown = new Tool[1];
    tree.addTreeSelectionListener(new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent e)
      {
        VScopeNode node = (VScopeNode)tree.getLastSelectedPathComponent();
        // Null when the selection is cleared; the shown tool then keeps running.
        if(node == null)
          return;
        if(shown[0] != null)
          shown[0].stop();
        shown[0] = node.getTool();
        shown[0].start();
        view.removeAll();
        if(node.getPanel() != null)
          view.add(node.getPanel(), BorderLayout.CENTER);
        view.revalidate();
        view.repaint();
        // Lets the manager open the property sheet editor of a node directly under a tool's
        // internal root.
        mgr.consoleAction(new VConsoleEvent(tree, "vconsole.scopechildopened", node));
      }
    });

    // on close: stop the shown tool and destroy the manager...
    frame.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent e)
      {
        // The shown tool is stopped before the manager is destroyed.
        if(shown[0] != null)
          shown[0].stop();
        mgr.destroy();
        System.exit(0);
      }
    });

    frame.getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                                              new JScrollPane(tree), view));
    frame.setSize(900, 500);
    frame.setVisible(true);
  }
}
