/*
 * Callback that receives a failed IPlayer along with its two MediaPlayer error codes.
 */
package com.wellelin.beater.core.services.utils;

public interface IOnErrorListener {
    boolean onError(IPlayer player, int what, int extra);
}
