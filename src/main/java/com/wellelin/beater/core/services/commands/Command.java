package com.wellelin.beater.core.services.commands;

/**
 * An item identified by an int id. The shown code puts no range or uniqueness on the id.
 */
public interface Command
{
    public int getId();
}
