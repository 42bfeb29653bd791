package com.sun.management.viper.console.gui;

/**
 * Stand-in for the console framework's display model, a type only.
 */
public class VDisplayModel
{
}
