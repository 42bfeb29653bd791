package com.sun.management.viper.console.gui.propsheet;

/**
 * Stand-in for the console framework's property sheet editor, started once it is shown.
 */
public interface VPropertySheetEditor
{
  public void start();
}
