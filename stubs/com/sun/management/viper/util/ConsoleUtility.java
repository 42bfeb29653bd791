package com.sun.management.viper.util;

/**
 * Stand-in for the console framework's utilities: images loaded from beside a class.
 */
public class ConsoleUtility
{
  // loadImageIcon - the icon at imageName beside loadClass, or null if there is none...
  public static javax.swing.ImageIcon loadImageIcon(String imageName, Class loadClass)
  {
    java.net.URL url = loadClass.getResource(imageName);
    if(url == null)
      return null;
    return new javax.swing.ImageIcon(url);
  }
}
