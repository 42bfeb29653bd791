package com.sun.management.viper.console;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Stand-in for the console framework's scope node: a node of the console's tree that carries
 * what the console shows for it (name, icon, panel) and the tool behind it.
 */
public class VScopeNode extends DefaultMutableTreeNode
{
  // an internal node, with nothing to show...
  public VScopeNode()
  {
  }

  public VScopeNode(JComponent panel, JMenuBar menuBar, JToolBar toolBar,
                    ImageIcon smIcon, ImageIcon lgIcon, String name, String description)
  {
    this(panel, menuBar, toolBar, null, null, null, smIcon, lgIcon, name, description,
         null, -1, null);
  }

  public VScopeNode(JComponent panel, JMenuBar menuBar, JToolBar toolBar,
                    JPopupMenu popupMenu, Object infoModel, Object infoModelEditor,
                    ImageIcon smIcon, ImageIcon lgIcon, String name, String description,
                    Object modelPayload, int numObjects, Object serialized)
  {
    this.panel = panel;
    this.menuBar = menuBar;
    this.smIcon = smIcon;
    this.name = name;
    this.modelPayload = modelPayload;
  }

  public JComponent getPanel() { return panel; }
  public ImageIcon getSmallIcon() { return smIcon; }
  public Object getPayload() { return modelPayload; }
  public com.sun.management.viper.Tool getTool() { return tool; }

  public void setTool(com.sun.management.viper.Tool tool) { this.tool = tool; }
  public void setMenuBar(JMenuBar menuBar) { this.menuBar = menuBar; }
  public void setInternalRoot(VScopeNode internalRoot) { this.internalRoot = internalRoot; }

  // the tree shows a node by its name...
  public String toString() { return name; }

  // data area
  protected JComponent panel = null;
  protected JMenuBar menuBar = null;
  protected ImageIcon smIcon = null;
  protected String name = null;
  protected Object modelPayload = null;
  protected com.sun.management.viper.Tool tool = null;
  protected VScopeNode internalRoot = null;
}
