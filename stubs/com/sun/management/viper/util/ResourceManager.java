package com.sun.management.viper.util;

import java.util.ResourceBundle;

/**
 * Stand-in for the console framework's resource manager: strings looked up in a bundle.
 */
public class ResourceManager
{
  // seed - whether a key that can't be looked up answers as itself rather than null...
  public static void seed(boolean keyAsDefault)
  {
    ResourceManager.keyAsDefault = keyAsDefault;
  }

  // getString - the bundle's string for key; bundle may be null...
  public static String getString(String key, ResourceBundle bundle)
  {
    try {
      return bundle.getString(key);
    } catch(Exception e) {
      return keyAsDefault ? key : null;
    }
  }

  // data area
  protected static boolean keyAsDefault = false;
}
