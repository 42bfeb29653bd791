package LanmeVik.client;

import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.console.gui.VFrame;
import com.sun.management.viper.util.ConsoleUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FileDialog;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Service administration tool.
 * Allows monitoring of Viper Service, including information such as
 * version, registration date and pre-requisites.
 */
public class VServiceTool extends LanmeVikMgrTool {
    private JPanel          servicePanel = null;

    // stores the strings that populate our service table
    Vector                  dataList = null;

    private String          serviceStr = null;
    private TableModel      tableModel = null;
    private JTable          serviceTable = null;

    // columns has a value for each column in the service table
    final String            colName[] = { "Name",
                                          "Version",
                                          "Registration Date",
                                          "Resource Bundle",
                                          "Pre-requisites",
                                          "Daemon",
                                          "Singleton",
                                          "Native Libraries",
                                          "Attachments"};
    private JTextField     browseField = null;
    private FileDialog     fileDialog = null;
    private VFrame          frame = null;

     /**
      * Icons must be loaded before the scope node is built, because the node receives them as
      * arguments.
      */
     public VServiceTool() {
        lgObjIcon = ConsoleUtility.loadImageIcon("images/services_32.gif",
                                        this.getClass());
        smObjIcon = ConsoleUtility.loadImageIcon("images/services_16.gif",
                                        this.getClass());

        // configureDisplay() runs before the node is created and before any panel content exists.
        super.configureDisplay();
        servicePanel = new JPanel(new BorderLayout());
        // The node wraps servicePanel, so start() and stop() change what the node shows by
        // changing that panel. A refresh interval of -1 turns off periodic updates.
        exposedNode = new VScopeNode(servicePanel,
                                     null,
                                     null,   // path,
                                     null,   // No query
                                     null,   // No exec
                                     null,   // No register
                                     smObjIcon,
                                     lgObjIcon,
                                     "Services",
                                     "This displays all registered Viper services.",
                                     null,   // No data update
                                     -1,     // Automatic update not needed
                                     null);  // Not serializable
        // Links the node back to this tool so the console can reach its start() and stop().
        exposedNode.setTool(this);
    }

    /*
     * Build the menu bar, leaving it empty for this tool.
     */
    protected void buildMenuBar() {
    }

    /*
     * Build the tool bar, leaving it empty for this tool.
     */
    protected void buildToolBar() {
    }

    /*
     * Start this tool
     */
    public void start() {
        // Any failure to fetch the list is printed and shown above the table. dataList then keeps
        // its previous value, which is null on the first start.
        super.start();

        // first get all the viper services info.
        try {
            // This presized vector is replaced on the next line by the returned list, so its
            // capacity has no effect.
            dataList = new Vector(VAService.getServiceListSize());
            dataList = VAService.getServiceList();
        } catch(Exception e) {
            e.printStackTrace();
            servicePanel.add(new JLabel(e.toString()), BorderLayout.NORTH);
        }

        tableModel = new AbstractTableModel() {
            public int getColumnCount() {
                return colName.length;
            }
            public String getColumnName(int column) {
                // The column index runs from 0 to 8 and matches the position in each row vector.
                return colName[column];
            }
            public int getRowCount() {
                if (dataList == null)
                    return 0;

                // dataList is used to store the data for the JTable.
                return dataList.size();
            }
            // Each row must be a Vector with at least nine elements, or elementAt throws. A null
            // cell is shown as an empty string.
            public Object getValueAt(int row, int column) {
                Object value = ((Vector)dataList.elementAt(row)).elementAt(column);
                if (( value == null)) {
                    return "";
                } else {
                    return value.toString();
                }
            }
            public boolean isCellEditable(int row, int column) {
                return false;
            }
            // Ignores all writes, matching isCellEditable, which always returns false.
            public void setValueAt(Object value, int row, int column) {
            }
        };

        serviceTable = new JTable(tableModel);
        // set some formatting on the JTable
        serviceTable.setRowHeight(20);
        serviceTable.setBackground(Color.white);
        serviceTable.setShowGrid(false);
        serviceTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        serviceTable.setColumnSelectionAllowed(false);

        JScrollPane serviceTablePane = new JScrollPane(serviceTable);
        // An empty panel fills the corner beside the header when the vertical scrollbar appears.
        serviceTablePane.setCorner(JScrollPane.UPPER_RIGHT_CORNER,
                                    new JPanel());

        // select the first line
         if (serviceTable.getRowCount() > 0 )
            serviceTable.setRowSelectionInterval(0, 0);

        // display the JTable in the service panel
        JPanel servicePane = new JPanel();
        servicePane.setBackground(Color.white);
        servicePane.setLayout(new BorderLayout());
        servicePane.add(serviceTablePane, BorderLayout.CENTER);

        // Each start adds a new pane to the center. stop() must clear the panel first, or the old
        // content stays behind the new.
        servicePanel.add(servicePane, BorderLayout.CENTER);
        servicePanel.repaint();
        // validate() lays out the newly added components. repaint() then draws the result.
        servicePanel.validate();
    }

    /*
     * Stop this tool
     */
    public void stop() {
        // Removes the whole table. The next start() fetches the data again and builds a new table.
        servicePanel.removeAll();
    }
}
