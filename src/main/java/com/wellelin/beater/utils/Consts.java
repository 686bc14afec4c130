package com.wellelin.beater.utils;

/**
 * Empty. The values live in the Consts$PlayingMode and Consts$State enums.
 */
public class Consts {

}
