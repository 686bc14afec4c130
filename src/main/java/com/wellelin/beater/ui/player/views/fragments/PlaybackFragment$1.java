package com.wellelin.beater.ui.player.views.fragments;

/**
 * Has no members or behaviour; nothing shown depends on it.
 */
class PlaybackFragment$1 {
}
