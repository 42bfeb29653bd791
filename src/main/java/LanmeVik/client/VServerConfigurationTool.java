package LanmeVik.client;

import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the server status values as label pairs in a grid.
 */
public class VServerConfigurationTool extends LanmeVikMgrTool
{                           

//////////////////////////////////////////////////
  
  
  /**
   * constructor.
   */
  
  public VServerConfigurationTool()
  {
    // Icons are set before configureDisplay and the scope node, because the node constructor takes
    // them as arguments.
    super();

    super.lgObjIcon = com.sun.management.viper.util.ConsoleUtility.loadImageIcon(
                "images/icon_32.gif", // lgObjIcon
                this.getClass());
            
    super.smObjIcon = com.sun.management.viper.util.ConsoleUtility.loadImageIcon(
                "images/icon_18.gif", // smObjIcon
                this.getClass());

    configureDisplay();

    // create the panel.
    configPanel = new JPanel(new BorderLayout());

    // The exposedNode : which gives control of the Panel to the Viper Console thru TreeNodes.
    super.exposedNode = new VScopeNode(
        configPanel,            // panel
        null,               // menubar
        null,               // toolbar
        null,               // popupmenubar
        null,               // infomodel
        null,               // infomodeleditor
        super.smObjIcon,       // smIcon
        super.lgObjIcon,       // lgIcon
        "Configuration",        // name 
        "This displays server configuration information.",  
        null,               // modelPayload
        -1,                 // numObjects
        null
    );

    // make the node be addressable through this tool
    super.exposedNode.setTool(this); 
  }
  
  
  /** buildMenuBar creates the menu bar. */
  protected void buildMenuBar()
  {
  }
  
  /** buildToolBar creates the tool bar. */
  protected void buildToolBar()
  {
  }
  
   
  /**
   * start method starts the utility. this action is called after init is
   * called
   */
   
  public void start()
  {
    
    super.start();
    
    try {  
		 dataList = new Vector();
		 // getServerStatus must return at least 5 entries, ordered as in the *_INDEX constants.
		 dataList = super.VAService.getServerStatus();
	     } catch(Exception e) {
	  	 // If the fetch fails, the error is shown in place of the status grid.
	  	 e.printStackTrace();
	  	 configPanel.add(new JLabel(e.toString()), BorderLayout.NORTH);
	  	 configPanel.validate();
	  	 return;
	     }
	     
	     // ResourceManager is seeded before the getString calls below.
	     ResourceManager.seed(true);
	     
	    try {
            // If the bundle is missing, resource stays null and the getString calls still receive
            // it.
            resource = ResourceBundle.getBundle(LANMEVIK_RESOURCE);
        } catch (MissingResourceException ex) {
           System.out.println("Can't load LanmeVik Resources.");
        }
        
	    // 6 rows x 2 columns: 5 status values plus the authentication line, each a right-aligned
	    // label beside its value.
	    JPanel p = new JPanel(new GridLayout(6, 2));
	    p.setBackground(Color.white);
	    p.add(new JLabel( "  " +ResourceManager.getString("server_version_lbl", resource) +" :", JLabel.RIGHT));
	    p.add(new JLabel(dataList.elementAt(VERSION_INDEX).toString(), JLabel.LEFT));
	    p.add(new JLabel( "  " +ResourceManager.getString("port_lbl", resource) +" :", JLabel.RIGHT));
	    p.add(new JLabel(dataList.elementAt(PORT_INDEX).toString(), JLabel.LEFT));
	    p.add(new JLabel( "  "+ResourceManager.getString("solaris_version_lbl", resource)+" :", JLabel.RIGHT));
	    p.add(new JLabel(dataList.elementAt(OS_VERSION_INDEX).toString(), JLabel.LEFT));
	    p.add(new JLabel( "  "+ResourceManager.getString("last_started_lbl", resource)+" :", JLabel.RIGHT));
	    p.add(new JLabel(dataList.elementAt(LAST_STARTED_INDEX).toString(), JLabel.LEFT));
	    p.add(new JLabel( "  "+ResourceManager.getString("session_lbl", resource) +" :", JLabel.RIGHT));
	    p.add(new JLabel(dataList.elementAt(CURRENT_SESSIONS_INDEX).toString(), JLabel.LEFT));
	    p.add(new JLabel("  " +ResourceManager.getString("auth_flavor", resource) +" :", JLabel.RIGHT));
	    // The authentication value is a fixed resource string, not read from the status list.
	    p.add(new JLabel(ResourceManager.getString("auth_button2_lbl", resource), JLabel.LEFT));
	    
	    // Adds another grid on each start, so stop must clear configPanel between starts.
	    configPanel.add(p, BorderLayout.CENTER);
	        
	    configPanel.repaint();
	    configPanel.validate();
    }

  
  // stop - stops this tool by removing all viewers. this is called before start
  // can be called again.
  public void stop()
  {
     // reset your GUI...
     configPanel.removeAll();
  } 
  

	// Resource Manager stuff
	protected static ResourceBundle resource = null;
	/**
	 * The name must match the LanmeVikResources class for getBundle to find it.
	 */
	private static final String LANMEVIK_RESOURCE =
		"LanmeVik.client.LanmeVikResources";


	// Attributes...
  	private JPanel configPanel = null;
    /**
     * The order of values from getServerStatus.
     */
    private Vector dataList = null;

	// positions of the values in the server status list
	private static final int VERSION_INDEX        = 0;
	private static final int PORT_INDEX           = 1;
	private static final int OS_VERSION_INDEX     = 2;
	private static final int LAST_STARTED_INDEX   = 3;
	private static final int CURRENT_SESSIONS_INDEX = 4;

  }
