/*
 * Tests LanmeVikMgr by building it the way the console does. Each test writes a registry text to a
 * temporary file, wraps it in a ViperAdminImpl, and registers that on a ToolInfrastructure under
 * the class's full name. It then hands the manager shared properties that hold a frame and a
 * display model. Helpers reach the five child tools through the manager's scope node and search
 * their panels for components, and the tests check the tree, the tables built from each list, the
 * configuration grid, event routing and failure without the admin service.
 */
package LanmeVik.client;

import static org.junit.Assert.*;

import com.sun.management.viper.CriticalStopException;
import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleEvent;
import com.sun.management.viper.console.VConsoleProperties;
import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.console.gui.VDisplayModel;
import com.sun.management.viper.console.gui.VFrame;
import com.sun.management.viper.console.gui.VOptionPane;
import com.sun.management.viper.console.gui.propsheet.VPropertySheetEditor;
import com.sun.management.viperimpl.server.repository.ViperAdminImpl;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Joins LanmeVikMgr as the console does, over a registry written for each test.
 */
public class LanmeVikMgrTest
{
  /**
   * Each test gets a fresh folder, so every load writes its own registry file, which is removed
   * after the test.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Each kind has one line with every column filled and one with columns empty or missing, so the
   * tables meet null cells; the two session lines make the configuration grid's session count 2.
   */
  static final String REGISTRY =
      "server|3.0|8080\n"
    + "tool|T1|1.0|2026-01-01|TB|t.so|t.jar\n"
    + "tool|T2||2026-01-02\n"
    + "service|S1|1.0|2026-01-01|SB|T1|yes|no|s.so|s.jar\n"
    + "service|S2|2.0\n"
    + "library|L1|T1|2026-01-01|l.so\n"
    + "library|L2||2026-01-02\n"
    + "session|alice|h1|08:00|S1|T1\n"
    + "session|bob|h2\n";

  /**
   * Set by the latest load, so a test can compare the panels against the same repository's
   * answers.
   */
  ViperAdminImpl admin;
  /**
   * These objects are shared by every load in one test, and the first test checks that each child
   * tool holds these same instances.
   */
  VConsoleProperties properties = new VConsoleProperties();
  VDisplayModel displayModel = new VDisplayModel();
  JFrame consoleFrame = new JFrame();

  LanmeVikMgr load(String registry) throws Exception
  {
    // Properties after init is the order the example console uses.
    return load(registry, false);
  }

  // load - the console's part: the admin service, the infrastructure, init and the properties...
  LanmeVikMgr load(String registry, boolean propertiesFirst) throws Exception
  {
    File file = folder.newFile();
    Files.write(file.toPath(), registry.getBytes("UTF-8"));
    admin = new ViperAdminImpl(file.getPath());
    ToolInfrastructure inf = new ToolInfrastructure();
    inf.registerService("com.sun.management.viperimpl.server.repository.ViperAdminImpl", admin);
    properties.setPropertyObject("vconsole.frame", consoleFrame);
    properties.setPropertyObject("vconsole.displaymodel", displayModel);
    LanmeVikMgr mgr = new LanmeVikMgr();
    // Running both orders checks that the children get the properties whether they are set before
    // or after init.
    if(propertiesFirst)
      mgr.setProperties(properties);
    mgr.init(inf);
    if(!propertiesFirst)
      mgr.setProperties(properties);
    return mgr;
  }

  static LanmeVikMgrTool child(LanmeVikMgr mgr, int i)
  {
    // Children are reached by position: 0 Tools, 1 Services, 2 Libraries, 3 Sessions, 4
    // Configuration.
    return (LanmeVikMgrTool)((VScopeNode)mgr.getScopeNode().getChildAt(i)).getTool();
  }

  static Component find(Container c, Class type)
  {
    for(int i=0; i<c.getComponentCount(); i++) {
      Component found = c.getComponent(i);
      // Depth-first: a container is searched inside only when it is not itself of the type, and
      // the first match is returned, or null if there is none.
      if(!type.isInstance(found) && found instanceof Container)
        found = find((Container)found, type);
      if(type.isInstance(found))
        return found;
    }
    return null;
  }

  @Test
  public void loadingHangsFiveAddressableToolsWithTheProperties() throws Exception
  {
    // Order 0 sets the properties after init, order 1 before it.
    for(int order=0; order<2; order++)
      loadingHangsFiveAddressableToolsWithTheProperties(load(REGISTRY, order == 1));
  }

  void loadingHangsFiveAddressableToolsWithTheProperties(LanmeVikMgr mgr)
  {
    VScopeNode root = mgr.getScopeNode();
    assertSame(mgr, root.getTool());
    String[] names = {"Tools", "Services", "Libraries", "Sessions", "Configuration"};
    assertEquals(names.length, root.getChildCount());
    for(int i=0; i<names.length; i++) {
      VScopeNode node = (VScopeNode)root.getChildAt(i);
      assertEquals(names[i], node.toString());
      assertSame(node, child(mgr, i).getScopeNode());
      assertSame(properties, child(mgr, i).properties);
      assertSame(displayModel, child(mgr, i).displayModel);
    }
  }

  @Test
  public void tableViewsShowTheirListOnceAfterRestart() throws Exception
  {
    LanmeVikMgr mgr = load(REGISTRY);
    String[] kinds = {"tool", "service", "library", "session"};
    String[] firstColumns = {"Full Name", "Name", "Name", "User Name"};
    // Column counts per kind; for "tool|T2||2026-01-02" the split gives four fields, so the six
    // expected cells are "T2", "", "2026-01-02", "", "", "", and null cells must read as empty
    // strings.
    int[] widths = {6, 9, 4, 5};
    for(int k=0; k<kinds.length; k++) {
      LanmeVikMgrTool tool = child(mgr, k);
      tool.start();
      // Start, stop, start checks that a restart does not add a second copy of the view; the panel
      // must still hold one component.
      tool.stop();
      tool.start();
      Container panel = tool.getScopeNode().getPanel();
      assertEquals(kinds[k], 1, panel.getComponentCount());

      JTable table = (JTable)find(panel, JTable.class);
      assertEquals(widths[k], table.getColumnCount());
      assertEquals(firstColumns[k], table.getColumnName(0));
      Vector rows = new Vector();
      for(String line : REGISTRY.split("\n"))
        if(line.startsWith(kinds[k] + "|"))
          rows.addElement(line.split("\\|"));
      assertEquals(rows.size(), table.getRowCount());
      for(int r=0; r<rows.size(); r++) {
        String[] fields = (String[])rows.elementAt(r);
        for(int c=0; c<widths[k]; c++)
          assertEquals(kinds[k] + " " + r + "," + c,
                       c + 1 < fields.length ? fields[c + 1] : "", table.getValueAt(r, c));
      }
      // A non-empty list opens with its first row selected.
      assertEquals(0, table.getSelectedRow());
    }
  }

  @Test
  public void configurationShowsServerStatusUnderResourceLabels() throws Exception
  {
    LanmeVikMgr mgr = load(REGISTRY);
    LanmeVikMgrTool tool = child(mgr, 4);
    tool.start();
    // The grid holds six label and value pairs, with each label at an even index and its value
    // right after it.
    Container grid = (Container)tool.getScopeNode().getPanel().getComponent(0);
    ResourceBundle labels = new LanmeVikResources();
    Vector status = admin.getServerStatus();
    String[] keys = {"server_version_lbl", "port_lbl", "solaris_version_lbl",
                     "last_started_lbl", "session_lbl", "auth_flavor"};
    assertEquals(12, grid.getComponentCount());
    for(int i=0; i<keys.length; i++) {
      assertEquals("  " + labels.getString(keys[i]) + " :",
                   ((JLabel)grid.getComponent(2 * i)).getText());
      // The first five values follow getServerStatus in order; the sixth, the auth flavor, is
      // always "Digest".
      String value = i < 5 ? status.elementAt(i).toString() : "Digest";
      assertEquals(value, ((JLabel)grid.getComponent(2 * i + 1)).getText());
    }
    // Indexes 1, 3 and 9 are the version, the port and the session count from REGISTRY.
    assertEquals("3.0", ((JLabel)grid.getComponent(1)).getText());
    assertEquals("8080", ((JLabel)grid.getComponent(3)).getText());
    assertEquals("2", ((JLabel)grid.getComponent(9)).getText());

    // a failed status call shows its error in place of the grid...
    tool = child(load("tool|T1\n"), 4);
    // This registry has no server line, so getServerStatus fails on elementAt(0) of an empty list,
    // and the panel must show one error label instead.
    tool.start();
    assertEquals(1, tool.getScopeNode().getPanel().getComponentCount());
    JLabel error = (JLabel)tool.getScopeNode().getPanel().getComponent(0);
    assertTrue(error.getText().length() > 0);
  }

  /**
   * Counts start calls, so the test can see the editor was started exactly once.
   */
  static class Editor extends VOptionPane implements VPropertySheetEditor
  {
    int started = 0;
    public void start() { started++; }
  }

  static VScopeNode editorNode(Editor editor)
  {
    // The editor is passed in the model payload position, under the name "editor", with numObjects
    // -1 and everything else null.
    return new VScopeNode(null, null, null, null, null, null, null, null, "editor", null,
                          editor, -1, null);
  }

  @Test
  public void consoleEventsReachListenersAndOpenEditorsOfInternalChildren() throws Exception
  {
    LanmeVikMgr mgr = load(REGISTRY);
    final Vector events = new Vector();
    mgr.addConsoleActionListener(new VConsoleActionListener() {
      public void consoleAction(VConsoleEvent e) { events.addElement(e); }
    });
    for(int i=0; i<5; i++)
      child(mgr, i).start();
    // Starting each of the five tools fires exactly one event, and the first is an update of the
    // Tools node itself.
    assertEquals(5, events.size());
    VConsoleEvent first = (VConsoleEvent)events.elementAt(0);
    assertEquals("vconsole.updatescope", first.getID());
    assertSame(child(mgr, 0).getScopeNode(), first.getPayload());

    // an editor directly under the Services tool's internal root is shown and started once...
    Editor editor = new Editor();
    // rootNode is the Services tool's internal root; an editor node directly under it should open
    // in a VFrame and be started.
    child(mgr, 1).rootNode.add(editorNode(editor));
    mgr.consoleAction(new VConsoleEvent(this, "vconsole.scopechildopened",
                                        child(mgr, 1).rootNode.getChildAt(0)));
    assertEquals(1, editor.started);
    assertTrue(editor.getTopLevelAncestor() instanceof VFrame);
    assertTrue(editor.isShowing());
    ((VFrame)editor.getTopLevelAncestor()).dispose();

    // ...one under a tool's own node opens nothing
    Editor outside = new Editor();
    // The same kind of node under the tool's visible scope node must be ignored: it is never
    // started and never framed.
    child(mgr, 1).getScopeNode().add(editorNode(outside));
    mgr.consoleAction(new VConsoleEvent(this, "vconsole.scopechildopened",
                                        child(mgr, 1).getScopeNode().getLastChild()));
    assertEquals(0, outside.started);
    assertNull(outside.getTopLevelAncestor());
  }

  @Test
  public void withoutTheAdminServiceInitStopsAndNoToolIsHung() throws Exception
  {
    try {
      // An infrastructure with nothing registered makes getServiceByName throw, and init must turn
      // that into CriticalStopException.
      new VPluginTool().init(new ToolInfrastructure());
      fail("init without the admin service");
    } catch(CriticalStopException e) {
    }
    LanmeVikMgr mgr = new LanmeVikMgr();
    try {
      mgr.init(new ToolInfrastructure());
      fail("manager init without the admin service");
    } catch(CriticalStopException e) {
    }
    // A failed manager init must leave no child tools under its scope node.
    assertEquals(0, mgr.getScopeNode().getChildCount());
  }

  @Test
  public void anEmptyListGivesAnEmptyTableWithoutSelection() throws Exception
  {
    // With only the server line, every list is empty, so the table has no rows and no selection
    // (-1).
    LanmeVikMgr mgr = load("server|3.0|8080\n");
    LanmeVikMgrTool tool = child(mgr, 0);
    tool.start();
    JTable table = (JTable)find(tool.getScopeNode().getPanel(), JTable.class);
    assertEquals(0, table.getRowCount());
    assertEquals(-1, table.getSelectedRow());
  }
}
