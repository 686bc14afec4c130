package com.wellelin.beater.core.services.commands;

/**
 * A job that runs on execute and returns the start mode of the service that runs it.
 */
public interface Command
{
    public int execute();
}
