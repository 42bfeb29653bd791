package com.sun.management.viperimpl.server.repository;

import java.util.Vector;

/**
 * Stand-in for the console server's admin service. Each list is a Vector of row Vectors.
 */
public interface ViperAdminInterface
{
  public Vector getToolList();
  public int getToolListSize();
  public Vector getServiceList();
  public int getServiceListSize();
  public Vector getLibraryList();
  public int getLibraryListSize();
  public int getConnectionListSize();
  public Vector getUsageInformation();
  // getServerStatus - version, port, OS version, last started and the number of sessions...
  public Vector getServerStatus();
}
