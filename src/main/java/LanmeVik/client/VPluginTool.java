package LanmeVik.client;

import com.sun.management.viper.console.VScopeNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Shows the tools registered with the admin service as a read-only table.
 */
public class VPluginTool extends LanmeVikMgrTool
{                       
  ////////////////////////////////////////////////////////
  // VConsole + Miscellaneous Information
  /**
   * constructor. sets up icons, the panel and the scope node.
   */
  public VPluginTool()
  {         
    // Icons are set before configureDisplay and the scope node, because the node constructor takes
    // them as arguments.
    super();
    // Define icons:
    super.lgObjIcon = 
		com.sun.management.viper.util.ConsoleUtility.loadImageIcon(
		"images/tools_32.gif", // lgObjIcon
		this.getClass());
    super.smObjIcon = 
		com.sun.management.viper.util.ConsoleUtility.loadImageIcon(
		"images/tools_16.gif", // smObjIcon
		this.getClass());
    
    // construct menu and toolbars — super ones are empty
    configureDisplay();

    // create the panel...
    pluginPanel = new JPanel(new BorderLayout());

    // construct the scope node for this tool...
    super.exposedNode = new VScopeNode(
        pluginPanel,        // panel
        null,               // menubar
        null,               // toolbar
        null,               // popupmenubar
        null,               // infomodel
        null,               // infomodeleditor
        super.smObjIcon,       // smIcon
        super.lgObjIcon,       // lgIcon
        "Tools",        // name 
        "This displays all registered Viper tools information.",  
        null,               // modelPayload
        -1,                 // numObjects
        null
     );

    // make the node be addressable through this tool...
    super.exposedNode.setTool(this);  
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
  
   
  /**
   * start method starts the utility. this action is called after init is
   * called
   */
   
  public void start() {
  	super.start();
  
     try {  	 
  	 // The sized Vector is replaced at once by getToolList; the size call only fetches the count.
  	 dataList = new Vector(super.VAService.getToolListSize());
  	 dataList = super.VAService.getToolList();
  	} catch(Exception e) {
  		// the error is shown above the table, so a failed fetch doesn't pass for an empty list
  		e.printStackTrace();
  		pluginPanel.add(new JLabel(e.toString()), BorderLayout.NORTH);
  	}
     tableModel = new AbstractTableModel() {
    
    	public int getColumnCount() {
        // Each row Vector must hold at least 6 elements, one per column.
        return colName.length;
    	}
    
    	public String getColumnName(int column) {
        	return colName[column];
    	}
    
    	public int getRowCount() {
    	if (dataList == null) {
    		return 0;
    	} else {
        	return dataList.size();
        	}
    	}
    
    	public Object getValueAt(int row, int column) {
            // Null cells show as an empty string.
            Object value = ((Vector)(dataList.elementAt(row))).elementAt(column);
            if (value != null) {
                return value.toString();
            } else {
                return "";
            }
    	}
    
    	public boolean isCellEditable(int row, int col) {return false;}
    	public void setValueAt(Object val, int row, int col) {}
     				};
    
        pluginTable = new JTable(tableModel);
        pluginTable.setRowHeight(20);
        pluginTable.setBackground(Color.white);
    	pluginTable.setShowGrid(false);
    	pluginTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    	pluginTable.setColumnSelectionAllowed(false);
    	JScrollPane spane = new JScrollPane(pluginTable);
    	spane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, new JPanel());
    	// Only a non-empty table gets a first row selected; an empty one would throw.
    	if (pluginTable.getRowCount() > 0) {
     	pluginTable.setRowSelectionInterval(0,0);
    	}
    
    	JPanel pluginPane = new JPanel();
    	pluginPane.setBackground(Color.white);
    	pluginPane.setLayout(new BorderLayout());
    	pluginPane.add(spane, BorderLayout.CENTER);
    	// The added panels pile up unless stop clears pluginPanel between starts.
    	pluginPanel.add(pluginPane, BorderLayout.CENTER);
    
    	pluginPanel.repaint();
    	pluginPanel.validate();

    }
  
  // stop...
    public void stop() {
  	//reset your GUI...
    	pluginPanel.removeAll();
    	
    } 
    
    // Attributes...
  	final String []colName = new String[]{
  		"Full Name",
  		"Version",
  		"Registration Date",
  		"Resource Bundle",
  		"Native Libraries",
  		"Attachments"
  	};
        
  	private JPanel pluginPanel = null;
  	Vector dataList = null;
  	private String pluginStr = null;
    private TableModel tableModel = null;
    private JTable pluginTable = null;
    private JTextField browseField = null;
  
}
