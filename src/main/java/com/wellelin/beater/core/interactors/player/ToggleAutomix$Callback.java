package com.wellelin.beater.core.interactors.player;

/**
 * Interface definition for a callback to be invoked with the new automix state of the queue.
 */
public interface ToggleAutomix$Callback {
    /**
     * Automix is now enabled.
     */
    void onAutomixOn();

    /**
     * Automix is now disabled.
     */
    void onAutomixOff();
}
