/*
 * Logs a player error with its codes, resets that player and returns true, so MediaPlayer treats
 * the error as handled.
 */
package com.wellelin.beater.core.services.utils;

import org.apache.log4j.Logger;

public class OnErrorListener implements IOnErrorListener {

    public static final Logger logger = Logger.getLogger(OnErrorListener.class);

    @Override
    public boolean onError(IPlayer player, int what, int extra) {
        logger.error(String.format("error got on player %s, what %d, extra %d", player, what, extra));
        player.reset();
        return true;
    }
}
