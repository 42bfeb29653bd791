package com.sun.management.viperimpl.server.repository;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

/**
 * Stand-in for the console server's admin repository: a small working replacement that reads a
 * registry file. Each line is one entry, its fields separated by '|'. The first field names the
 * entry's list (tool, service, library, session or server); the others are the row's columns in
 * the order its table shows them, and the server line gives the server's version and port. A
 * field left empty, or missing at the end of a line, is held as null.
 */
public class ViperAdminImpl implements ViperAdminInterface
{
  public ViperAdminImpl(String fileName) throws IOException
  {
    for(int i=0; i<lists.length; i++)
      lists[i] = new Vector();

    BufferedReader in = new BufferedReader(new FileReader(fileName));
    try {
      String line = null;
      while((line = in.readLine()) != null) {
        if(line.trim().length() == 0)
          continue;
        String[] fields = line.split("\\|", -1);
        int list = listIndex(fields[0]);

        // one column a field after the list's name, null where it is empty or missing...
        Vector row = new Vector(WIDTHS[list]);
        for(int i=1; i<=WIDTHS[list]; i++) {
          if(i < fields.length && fields[i].length() > 0)
            row.addElement(fields[i]);
          else
            row.addElement(null);
        }
        lists[list].addElement(row);
      }
    } finally {
      in.close();
    }
    started = new Date();
  }

  // listIndex - the position of a list's name in LIST_NAMES...
  protected int listIndex(String name) throws IOException
  {
    for(int i=0; i<LIST_NAMES.length; i++) {
      if(LIST_NAMES[i].equals(name))
        return i;
    }
    throw new IOException("unknown list in registry: " + name);
  }

  public Vector getToolList() { return lists[TOOLS]; }
  public int getToolListSize() { return lists[TOOLS].size(); }
  public Vector getServiceList() { return lists[SERVICES]; }
  public int getServiceListSize() { return lists[SERVICES].size(); }
  public Vector getLibraryList() { return lists[LIBRARIES]; }
  public int getLibraryListSize() { return lists[LIBRARIES].size(); }
  public int getConnectionListSize() { return lists[SESSIONS].size(); }
  public Vector getUsageInformation() { return lists[SESSIONS]; }

  // getServerStatus - the server line's version and port, this machine's OS, the start time and
  // the number of sessions...
  public Vector getServerStatus()
  {
    Vector server = (Vector)lists[SERVER].elementAt(0);
    Vector status = new Vector();
    status.addElement(server.elementAt(0));
    status.addElement(server.elementAt(1));
    status.addElement(System.getProperty("os.name") + " " + System.getProperty("os.version"));
    status.addElement(started);
    status.addElement(Integer.valueOf(getConnectionListSize()));
    return status;
  }

  // data area
  private static final String[] LIST_NAMES = {"tool", "service", "library", "session", "server"};
  // the number of columns of each list...
  private static final int[] WIDTHS = {6, 9, 4, 5, 2};
  private static final int TOOLS     = 0;
  private static final int SERVICES  = 1;
  private static final int LIBRARIES = 2;
  private static final int SESSIONS  = 3;
  private static final int SERVER    = 4;

  protected Vector[] lists = new Vector[LIST_NAMES.length];
  protected Date started = null;
}
