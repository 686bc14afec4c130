package com.wellelin.beater.core.dao.exceptions;

/**
 * Raised when the requested track could not be found.
 */
@SuppressWarnings("serial")
public class TrackNotFoundException extends Exception {


}
