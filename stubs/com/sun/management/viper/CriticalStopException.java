package com.sun.management.viper;

/**
 * Stand-in for the console framework's exception that stops a tool from loading.
 */
public class CriticalStopException extends Exception
{
  public CriticalStopException(String message)
  {
    super(message);
  }
}
