package com.wellelin.beater.core.interactors.player;

/**
 * Interface definition for a callback to be invoked with the automix state of the queue.
 */
public interface GetAutomixState$Callback {
    /**
     * Automix is enabled.
     */
    void onAutomixEnabled();

    /**
     * Automix is disabled.
     */
    void onAutomixDisabled();
}
