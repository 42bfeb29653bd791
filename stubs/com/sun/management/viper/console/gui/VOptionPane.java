package com.sun.management.viper.console.gui;

/**
 * Stand-in for the console framework's option pane: a panel put into a frame.
 */
public class VOptionPane extends javax.swing.JPanel
{
  // setContainer - put this pane into the frame...
  public void setContainer(VFrame frame)
  {
    frame.getContentPane().add(this);
  }
}
