package LanmeVik.client;

import com.sun.management.viper.CriticalStopException;
import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.console.VConsoleEvent;
import com.sun.management.viper.console.VConsoleProperties;
import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.console.gui.VDisplayModel;
import com.sun.management.viper.console.gui.propsheet.VPropertySheetEditor;
import com.sun.management.viperimpl.server.repository.ViperAdminInterface;

import java.util.Vector;

/**
 * Base for each server admin view. It looks up the admin service in init, builds the internal
 * scope root in start, and opens a property sheet when a direct child of that root is opened.
 */
public class LanmeVikMgrTool extends com.sun.management.viper.VTool implements
       java.beans.PropertyChangeListener,
       com.sun.management.viper.console.VConsoleActionListener
{
  ////////////////////////////////////////////////////////
  // lifecycle
  //
/**
 * addConsoleActionListener registers a listener for console events.
 */
public void addConsoleActionListener(
  com.sun.management.viper.console.VConsoleActionListener l)
{
  // Same lazy creation as the manager: until someone registers, listeners stays null.
  if(listeners == null) { 
    listeners = new Vector();
  }

  // Null listeners are ignored.
  if(l != null)
    listeners.addElement(l);
}
//////////////////////////////////////////////////////////////////
// configureDisplay
//
/**
 * configureDisplay builds the MenuBar and the ToolBar.
 */
protected void configureDisplay() 
{
  // the menubar...
  buildMenuBar();
  
  // the toolbar...
  buildToolBar();
}
/**
 * buildMenuBar creates the menu bar.
 */
protected void buildMenuBar()
{
}
/**
 * buildToolBar creates the tool bar.
 */
protected void buildToolBar()
{
}
  ///////////////////////////////////////////////////////////////////////////
  // Listeners for all events...
  //

/**
 * consoleAction handles all events sent to the utility.
 */
public void consoleAction(
  com.sun.management.viper.console.VConsoleEvent ce)
{
  // Only the refresh and child-opened IDs are examined; every other event is ignored.
  String id = null;

  if(ce == null)
    return;
  // getID is assumed to be non-null; a null ID would throw on equals.
  id = ce.getID();
  // handle the event and update the view ...      
  
  if (id.equals("vconsole.refresh")) {
                         
  } else if (id.equals("vconsole.scopechildopened")) {
    
    // on open...
    
    // if this is a child that is in the treemodel for this utility...
    try {
      // The payload must be a VScopeNode whose own payload is a property sheet editor that also
      // extends VOptionPane. A mismatch lands in the catch below.
      com.sun.management.viper.console.VScopeNode node = 
        (com.sun.management.viper.console.VScopeNode)ce.getPayload();

      // Only nodes directly under this tool's internal root are handled, which keeps one tool from
      // opening another tool's nodes.
      if(node.getParent() == rootNode) {
      
        // get the property sheet editor...
        VPropertySheetEditor ime = (VPropertySheetEditor)node.getPayload();

        // set the display ...  
        com.sun.management.viper.console.gui.VFrame frame = 
          new com.sun.management.viper.console.gui.VFrame();
        
        ((com.sun.management.viper.console.gui.VOptionPane)ime).setContainer(frame);
                        
        // display on top of the viper main frame...
        frame.showCenter((java.awt.Component)properties.getPropertyObject(
          "vconsole.frame"));

        // The editor starts only after it is placed in a frame that is shown over the console
        // frame.
        ime.start();
      }
    } catch(Exception e) {
      // Casting and display failures are printed and otherwise swallowed.
      e.printStackTrace();
    } 
  }                   
}
/**
 * destroy stops listening to the properties.
 */
public void destroy()
{
  if(properties != null)
    properties.removePropertyChangeListener(this);
}
/**
 * getScopeNode returns the exposed node. 
 */
public VScopeNode getScopeNode()
{
  // Subclasses set exposedNode in their constructors. It stays null in a plain instance.
  return exposedNode;
}
/**
 * init method initializes the utility. this action is called before start is
 * called.
 */
public void init(ToolInfrastructure inf)
   throws CriticalStopException
{
  // call super...
  super.init(inf);

  // get services...  
  try {
    // Every subclass's start reads VAService, so a failed lookup must halt here instead of leaving
    // the field null.
    VAService = (ViperAdminInterface)inf.getServiceByName(
         "com.sun.management.viperimpl.server.repository.ViperAdminImpl");
  } catch(Exception e) {
    // report problem 
    throw new CriticalStopException(e.toString());
  }
}
/**
 * notifyListeners
 */
protected void notifyListeners(
  com.sun.management.viper.console.VConsoleEvent e)
{
  // Nothing happens for a null event or when no listener has registered.
  if(e == null || listeners == null)
    return;

  // notify all registered listeners...
  for(int i=0; i<listeners.size(); i++) {
    ((com.sun.management.viper.console.VConsoleActionListener)
      listeners.elementAt(i)).consoleAction(e);
  }
}
  ////////////////////////////////////////////////////////////////////////////
  // interface PropertyChangeListener...
  //
/**
 * propertyChange method is used for handling property changes for this
 * class.
 */
public void propertyChange(java.beans.PropertyChangeEvent e) {
}
/**
 * runCommandLine
 */
public int runCommandLine(
  String[] args, java.io.InputStream in, 
  java.io.PrintStream out, java.io.PrintStream err)
{
  // No command line mode; -1 is returned for every input.
  return -1;
}
/**
 * setProperties sets the shared properties of the application.
 */
public void setProperties(VConsoleProperties p)
{
  // stop listening to the properties set before, so repeated sets add no duplicate...
  if(properties != null)
    properties.removePropertyChangeListener(this);

  // set local properties to properties...
  properties = p;

  // set this class as a listener for the model...
  if(properties != null) {
    // The display model is optional; if it can't be read, displayModel stays null.
    properties.addPropertyChangeListener(this);
    
    try {
      // get the display model...
      displayModel = (VDisplayModel)
        properties.getPropertyObject(
          "vconsole.displaymodel");      
    } catch(Exception e) {
    }
  }
}
/**
 * The tool context is ignored.
 */
public void setToolContext(com.sun.management.viper.ToolContext context)
{}
/**
 * start method starts the utility. this action is called after init is
 * called
 */
public void start()
{
  // if there is no internal root yet then create it...
  if(rootNode == null) {
  
    // add the rootNode to exposedNode here for this.
    rootNode = new VScopeNode();
    // The internal root gets the tool and menu bar before it is hung under exposedNode, so
    // consoleAction can match on it.
    rootNode.setTool(this);
    rootNode.setMenuBar(menuBar);
    // exposedNode must already exist; subclasses set it in their constructors.
    exposedNode.setInternalRoot(rootNode);   
  }

  // notify updated
  notifyListeners(new VConsoleEvent(this, 
                                    "vconsole.updatescope", 
                                    exposedNode));   
}
/**
 * stop method stops the utility. this action is called before start if the utility
 * is running and stop needs to be called before start can be called again.
 */
public void stop()
{
}
  ///////////////////////////////////////////////////////////////////////////
  // data area
  //
  protected com.sun.management.viper.console.VConsoleProperties properties = null;
  protected com.sun.management.viper.ToolInfrastructure          inf = null;
  protected javax.swing.JMenuBar                   menuBar = null; 
  protected ViperAdminInterface                     VAService = null;
  // scope...
  protected VScopeNode exposedNode = null;
  protected VScopeNode rootNode = null; 
  protected java.util.Vector listeners = null;
  protected javax.swing.ImageIcon              lgObjIcon = null;
  protected javax.swing.ImageIcon              smObjIcon = null;       
  protected int                                numObjects = 0;
  protected VScopeNode                     selNode = null;         // selected node
  protected VDisplayModel                          displayModel = null;
}
