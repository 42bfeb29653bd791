package LanmeVik.client;

import com.sun.management.viper.console.VScopeNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Shows the libraries registered with the admin service as a read-only table.
 */
public class VLibraryTool extends LanmeVikMgrTool
{                       
  ////////////////////////////////////////////////////////
  // VConsole + Miscellaneous Information
  /**
   * constructor. sets up icons, the panel and the scope node.
   */
  public VLibraryTool()
  {         
    // Icons are set before configureDisplay and the scope node, because the node constructor takes
    // them as arguments.
    super();
    // Define icons:
    super.lgObjIcon = 
		com.sun.management.viper.util.ConsoleUtility.loadImageIcon(
							"images/sharelib_32.gif", // lgObjIcon
							this.getClass());
    super.smObjIcon = 
		com.sun.management.viper.util.ConsoleUtility.loadImageIcon(
					"images/sharelib_16.gif", // smObjIcon
					this.getClass());
    
    // construct menu and toolbars — super ones are empty
    configureDisplay();

    // create the panel...
    libraryPanel = new JPanel(new BorderLayout());

    // construct the scope node for this tool...
    super.exposedNode = new VScopeNode(
        libraryPanel,        // panel
        null,               // menubar
        null,               // toolbar
        null,               // popupmenubar
        null,               // infomodel
        null,               // infomodeleditor
        super.smObjIcon,       // smIcon
        super.lgObjIcon,       // lgIcon
        "Libraries",        // name 
        "This displays information about all libraries registered in the system.",  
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
 
  // start...
  public void start()
  {
    super.start();
    
    try {
    // The sized Vector is replaced at once by the service result; the size call only fetches the
    // count.
    	dataList = new Vector(super.VAService.getLibraryListSize());
    	dataList = super.VAService.getLibraryList();
    } catch(Exception e) {
    	// the error is shown above the table, so a failed fetch doesn't pass for an empty list
    	e.printStackTrace();
    	libraryPanel.add(new JLabel(e.toString()), BorderLayout.NORTH);
    }
  	    
    // read-only table over the library list
    tableModel = new AbstractTableModel() {
            
            public int getColumnCount() {
                // Each row Vector must have at least colName.length elements, i.e. 4, or
                // getValueAt goes out of range.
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
            
            public boolean isCellEditable(int row, int col) {
                return false;
            }
            
            public void setValueAt(Object val, int row, int col) {
            }
   };
    
    libraryTable = new JTable(tableModel);
    libraryTable.setRowHeight(20);
    libraryTable.setBackground(Color.white);
    libraryTable.setShowGrid(false);
    libraryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    libraryTable.setColumnSelectionAllowed(false);
    JScrollPane spane = new JScrollPane(libraryTable);
    // Fills the blank top right corner next to the column headers.
    spane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, new JPanel());
    // Selects the first row only when one exists; setRowSelectionInterval(0,0) on an empty table
    // would throw.
    if (libraryTable.getRowCount() > 0) {
	    libraryTable.setRowSelectionInterval(0,0);
    }

    JPanel libraryPane = new JPanel();
    libraryPane.setBackground(Color.white);
    libraryPane.setLayout(new BorderLayout());
    libraryPane.add(spane, BorderLayout.CENTER);
    // start adds a new panel each time, so stop must clear libraryPanel before start runs again or
    // the views pile up.
    libraryPanel.add(libraryPane, BorderLayout.CENTER);
    
    libraryPanel.repaint();
    libraryPanel.validate(); 
    }
  
  // stop...
  public void stop()
  {         
  	//reset your GUI...
    libraryPanel.removeAll();
  } 
  
  // Attributes...
  final String []colName = new String[]{
  	"Name",
  	"Attached to",
  	"Registration Date",
  	"Native Libraries"
  };
        
  private javax.swing.JPanel libraryPanel = null;
  Vector dataList = null;
  private TableModel tableModel = null;
  private JTable libraryTable = null;
}
