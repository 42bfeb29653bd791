package com.sun.management.viper.console;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;

/**
 * Stand-in for the console framework's shared properties: objects the console sets by key,
 * such as its main window under "vconsole.frame"; each change is fired to the listeners.
 */
public class VConsoleProperties
{
  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    changes.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    changes.removePropertyChangeListener(l);
  }

  public Object getPropertyObject(String key)
  {
    return objects.get(key);
  }

  // setPropertyObject - the console's side...
  public void setPropertyObject(String key, Object value)
  {
    Object old = objects.put(key, value);
    changes.firePropertyChange(key, old, value);
  }

  // data area
  protected Hashtable objects = new Hashtable();
  protected PropertyChangeSupport changes = new PropertyChangeSupport(this);
}
