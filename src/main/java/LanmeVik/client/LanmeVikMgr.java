package LanmeVik.client;

import com.sun.management.viper.console.VScopeNode;

import java.util.Vector;

/**
 * Root of the server admin tree. The five child tools are built in init and hang under rootNode;
 * events they raise are passed on to listeners registered on this manager.
 */
public class LanmeVikMgr implements
       com.sun.management.viper.Tool,
       java.beans.PropertyChangeListener,    
       com.sun.management.viper.console.VConsoleActionListener
{
  ////////////////////////////////////////////////////////
  // VConsole + Miscellaneous Information

 public LanmeVikMgr()
 {
   // create the root node for the ServerAdmin tool mgr class...
   rootNode = new com.sun.management.viper.console.VScopeNode(
     null,                   // panel
     null,                   // menubar
     null,                   // toolbar
	 com.sun.management.viper.util.ConsoleUtility.loadImageIcon(
		   /* imageName= */ "images/computer_16.gif", // smObjIcon
		   /* loadClass= */ this.getClass()),
	 com.sun.management.viper.util.ConsoleUtility.loadImageIcon(
		   /* imageName= */ "images/computer_32.gif", // lgObjIcon
		   /* loadClass= */ this.getClass()),
     "SMC Server",               // name 
     "This tool will be used for server administration."
   );                      

   // make the root node be addressable through this tool...
   rootNode.setTool(this);
 }
  
  // addConsoleActionListener...
  public void addConsoleActionListener(
    com.sun.management.viper.console.VConsoleActionListener l)
  {
    // The listener list is created lazily, so notifyListeners has to cope with a null list when
    // nobody has registered.
    if (listeners == null) {
      listeners = new Vector();
    }
	
    // A null listener is dropped here, so the notify loop never meets a null element.
    if(l != null)
      listeners.addElement(l);
  }
  
  // consoleAction...
  public void consoleAction(com.sun.management.viper.console.VConsoleEvent e)
  {
    if (e == null)
      return;
    
    // The children get the event in a fixed order. One try covers all five, so an exception from
    // an earlier tool skips every later one.
    try {
      pluginTool.consoleAction(e);
      serviceTool.consoleAction(e);
      libraryTool.consoleAction(e);
      userTool.consoleAction(e);
      configTool.consoleAction(e);
             
    } catch(Exception ex) {
      // Failures are printed, not rethrown, so a bad child cannot break the console's dispatch.
      ex.printStackTrace();
    }
  }

  // destroy...
  public void destroy()
  {
    // stop listening to the properties...
    if(properties != null)
      properties.removePropertyChangeListener(this);

    pluginTool.destroy();
    serviceTool.destroy();
    libraryTool.destroy();
    userTool.destroy();
    configTool.destroy();
  }              
  
  // getScopeNode...
  public VScopeNode getScopeNode()
  {
    return rootNode;
  }
  
  // init - initialize the tool after completing the instantiation...
  public void init(com.sun.management.viper.ToolInfrastructure inf)
    throws 
      com.sun.management.viper.CriticalStopException
  {         
    // save the infrastrucre...
    this.inf = inf; 
    // One shared forwarder takes events from all five children and passes them to this manager's
    // own listeners.
    subListener sl = new subListener();

    // get the services...  
    try { 
      // initialize the nodes for the views we will display...
      pluginTool = new VPluginTool();
      pluginTool.init(inf);
      pluginTool.addConsoleActionListener(sl);
      rootNode.add(pluginTool.getScopeNode());

      // Each child follows the same order: construct, init with the infrastructure, register the
      // forwarder, then attach its scope node under rootNode.
      serviceTool = new VServiceTool();
      serviceTool.init(inf);
      serviceTool.addConsoleActionListener(sl);
      rootNode.add(serviceTool.getScopeNode());

      libraryTool = new VLibraryTool();
      libraryTool.init(inf);
      libraryTool.addConsoleActionListener(sl);
      rootNode.add(libraryTool.getScopeNode());

      userTool = new VUserInfoTool();
      userTool.init(inf);
      userTool.addConsoleActionListener(sl);
      rootNode.add(userTool.getScopeNode());

      configTool = new VServerConfigurationTool();
      configTool.init(inf);
      configTool.addConsoleActionListener(sl);
      rootNode.add(configTool.getScopeNode());

      // properties set before init reach the children now...
      setProperties(properties);
    } catch(Exception e) {
       // An exception here stops setup at the failing child, so the console must not load this
       // tool: report it as a critical stop.
       e.printStackTrace();
       throw new com.sun.management.viper.CriticalStopException(e.toString());
    }
  }

  // notifyListeners...
  protected void notifyListeners(
    com.sun.management.viper.console.VConsoleEvent e)
  {
    // This can be called before any listener registers; it does nothing then.
    if(e == null || listeners == null)
      return;

    // notify all registered listeners...
    for(int i=0; i<listeners.size(); i++) {
      ((com.sun.management.viper.console.VConsoleActionListener)
        listeners.elementAt(i)).consoleAction(e);
    }
  }
  
  // propertyChange
  public void propertyChange(java.beans.PropertyChangeEvent event)
  {
  }

  // runCommandLine
  public int runCommandLine(
    String[] args, java.io.InputStream in,
    java.io.PrintStream out, java.io.PrintStream err)
  {
    // Command line use is not supported; -1 is returned for every input.
    return -1;
  }
  
  // setProperties...
  public void setProperties(com.sun.management.viper.console.VConsoleProperties properties)
  {
    // stop listening to the properties set before, so repeated sets add no duplicate...
    if(this.properties != null)
      this.properties.removePropertyChangeListener(this);

    // set the properties field and add as a change listener...
    this.properties = properties;                  
    
    // A null properties object is still stored, but it is not passed to the children.
    if(properties == null)
      return;
     
    // The null checks below allow this to run before init has created the children; init passes
    // the properties on to them once they exist.
    properties.addPropertyChangeListener(this);
    
    // set the property object on the child...
    if(pluginTool != null)
      pluginTool.setProperties(properties);

    if(serviceTool != null)
      serviceTool.setProperties(properties);

    if(libraryTool != null)
      libraryTool.setProperties(properties);

    if(userTool != null)
      userTool.setProperties(properties);

    if(configTool != null)
      configTool.setProperties(properties);
  }
  
  /**
   * The tool context is ignored.
   */
  public void setToolContext(com.sun.management.viper.ToolContext context)
  {}

  // start...
  public void start()
  {
  } 
  
  // stop...
  public void stop()
  {         
  }          
  
  
  /**********************************************************************/
  // private class
  class subListener implements com.sun.management.viper.console.VConsoleActionListener
  {
    /**
     * Events from any child go straight on to the manager's listeners, unchanged.
     */
    public void consoleAction(com.sun.management.viper.console.VConsoleEvent e)
    {
      // notify constructing containers...
       notifyListeners(e);
    }
  }  
  
  /**********************************************************************/
  // data area 
    
  protected com.sun.management.viper.console.VConsoleProperties properties = null;
  /**
   * The infrastructure is kept only as given to init; nothing else in this class reads it.
   */
  protected com.sun.management.viper.ToolInfrastructure inf = null;
  protected VPluginTool pluginTool = null;
  protected VServiceTool serviceTool = null;
  protected VLibraryTool libraryTool = null;
  protected VUserInfoTool userTool = null;
  protected VServerConfigurationTool configTool = null;
  protected VScopeNode rootNode = null; 
  
  // listeners...
  protected java.util.Vector listeners = null;
}
