package com.sun.management.viper;

import java.util.Hashtable;
import java.util.NoSuchElementException;

/**
 * Stand-in for the console framework's tool infrastructure: the services the console offers to
 * its tools, each looked up by the name it was registered under.
 */
public class ToolInfrastructure
{
  // registerService - the console's side: offer a service under a name...
  public void registerService(String name, Object service)
  {
    services.put(name, service);
  }

  // getServiceByName - throws for a name that no service is registered under...
  public Object getServiceByName(String name)
  {
    Object service = services.get(name);
    if(service == null)
      throw new NoSuchElementException("no service registered as " + name);
    return service;
  }

  // data area
  protected Hashtable services = new Hashtable();
}
