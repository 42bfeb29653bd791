package LanmeVik.client;

import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.util.ConsoleUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Displays information on the current SMC sessions.
 */
public class VUserInfoTool extends LanmeVikMgrTool {
    private JPanel                  userPanel = null;

    // stores the strings that populate our user table.
    Vector                          dataList = null;

    private TableModel              userModel = null;
    private JTable                  userTable = null;

    // colums has a value for each column in the user table
    final String                    colName[] = { "User Name",
                                                  "Client Name",
                                                  "Logged on Since",
                                                  "Loaded Services",
                                                  "Loaded Tools"};

     /**
      * Icons are loaded first because the scope node constructor takes them.
      */
     public VUserInfoTool() {
        lgObjIcon = ConsoleUtility.loadImageIcon("images/sessions_32.gif",
                                        this.getClass());
        smObjIcon = ConsoleUtility.loadImageIcon("images/sessions_16.gif",
                                        this.getClass());

        super.configureDisplay();
        userPanel = new JPanel(new BorderLayout());
        // userPanel is the node's display. A refresh interval of -1 turns off periodic updates, so
        // the data changes only when start() runs again.
        exposedNode = new VScopeNode(userPanel,
                                     null,
                                     null,   // path,
                                     null,   // No query
                                     null,   // No exec
                                     null,   // No register
                                     smObjIcon,
                                     lgObjIcon,
                                     "Sessions",
                                     "This displays information about all current user and hostnames acessing the SMC server.",
                                     null,   // No data update
                                     -1,     // Automatic update not needed
                                     null);  // Not serializable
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
        // If fetching fails, the error is printed and shown above the table, and dataList keeps its
        // prior value, which is null on the first start.
        super.start();

        // first get all the sessions info.
        try {
            // The presized vector is overwritten on the next line, so the connection count only
            // costs an extra call.
            dataList = new Vector(VAService.getConnectionListSize());
            // The table size comes from getUsageInformation(), not from the connection count.
            dataList = VAService.getUsageInformation();
        } catch(Exception e) {
            e.printStackTrace();
            userPanel.add(new JLabel(e.toString()), BorderLayout.NORTH);
        }

        userModel = new AbstractTableModel() {
            public int getColumnCount() {
                return colName.length;
            }
            public String getColumnName(int column) {
                return colName[column];
            }
            public int getRowCount() {
                if (dataList == null)
                    return 0;

                // dataList is used to store the data for the JTable.
                return dataList.size();
            }
            // Every row must be a Vector of at least five elements. A null cell is shown as an
            // empty string.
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
            public void setValueAt(Object value, int row, int column) {
            }
        };

        userTable = new JTable(userModel);
        // set some formatting on the JTable
        userTable.setRowHeight(20);
        userTable.setBackground(Color.white);
        userTable.setShowGrid(false);
        userTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        userTable.setColumnSelectionAllowed(false);

        JScrollPane userTablePane = new JScrollPane(userTable);
        userTablePane.setCorner(JScrollPane.UPPER_RIGHT_CORNER,
                                    new JPanel());

        // select the first line
         if (userTable.getRowCount() > 0 )
            userTable.setRowSelectionInterval(0, 0);

        // display the JTable in the user panel
        JPanel userPane = new JPanel();
        userPane.setBackground(Color.white);
        userPane.setLayout(new BorderLayout());
        userPane.add(userTablePane, BorderLayout.CENTER);

        // Adds to the center slot each time. This relies on stop() having emptied userPanel.
        userPanel.add(userPane, BorderLayout.CENTER);
        userPanel.repaint();
        userPanel.validate();
    }

    /*
     * Stop this tool
     */
    public void stop() {
        // Clears the table so the next start() can rebuild it with fresh data.
        userPanel.removeAll();
    }
}
