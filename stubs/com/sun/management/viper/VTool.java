package com.sun.management.viper;

/**
 * Stand-in for the console framework's base tool. The console hands each tool its
 * infrastructure through init before start is called; this base keeps nothing of it.
 */
public abstract class VTool implements Tool
{
  // init...
  public void init(ToolInfrastructure inf)
    throws CriticalStopException
  {
  }
}
