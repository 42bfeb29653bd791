package com.sun.management.viper.console;

/**
 * Stand-in for the console framework's listener of console events.
 */
public interface VConsoleActionListener extends java.util.EventListener
{
  public void consoleAction(VConsoleEvent e);
}
