package com.sun.management.viper;

/**
 * Stand-in for the console framework's tool context, a type only.
 */
public interface ToolContext
{
}
