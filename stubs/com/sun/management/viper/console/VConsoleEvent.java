package com.sun.management.viper.console;

/**
 * Stand-in for the console framework's event: an ID such as "vconsole.updatescope" and the
 * object it is about.
 */
public class VConsoleEvent extends java.util.EventObject
{
  public VConsoleEvent(Object source, String id, Object payload)
  {
    super(source);
    this.id = id;
    this.payload = payload;
  }

  public String getID() { return id; }
  public Object getPayload() { return payload; }

  // data area
  protected String id = null;
  protected Object payload = null;
}
