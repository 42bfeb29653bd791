package com.sun.management.viper.console.gui;

/**
 * Stand-in for the console framework's frame: a window shown over another component.
 */
public class VFrame extends javax.swing.JFrame
{
  // showCenter - show this frame centred over c...
  public void showCenter(java.awt.Component c)
  {
    pack();
    setLocationRelativeTo(c);
    setVisible(true);
  }
}
