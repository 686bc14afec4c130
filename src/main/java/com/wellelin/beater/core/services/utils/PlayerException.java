/*
 * Checked exception that Player throws when setDataSource or prepare fails, wrapping the cause.
 */
package com.wellelin.beater.core.services.utils;

public class PlayerException extends Exception {

    public PlayerException(Exception e) {
        super(e);
    }

}
