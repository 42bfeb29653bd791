package com.sun.management.viper;

/**
 * Stand-in for the console framework's tool type: what the console calls on the tool of a
 * selected node.
 */
public interface Tool
{
  // start...
  public void start();

  // stop...
  public void stop();
}
