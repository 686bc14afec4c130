package com.wellelin.beater.core.dao.exceptions;

/**
 * Raised when the requested track could not be found.
 */
@SuppressWarnings("serial")
public class TrackNotFoundFromPathException extends TrackNotFoundException {

	/**
	 * Holds the folder of the missing file, not the file path itself.
	 */
	private final String path;

	public TrackNotFoundFromPathException(String folderPath){
		this.path = folderPath;
	}

}
