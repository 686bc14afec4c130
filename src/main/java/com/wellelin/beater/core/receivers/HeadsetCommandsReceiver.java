/*
 * Translates media-button presses into PlaybackService commands. onReceive takes the KeyEvent from
 * the broadcast and ignores everything except key-down events. It then tries each known key code
 * in turn until handleKey matches one and sends its action to the service in a start intent.
 */
package com.wellelin.beater.core.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.wellelin.beater.core.services.PlaybackService;

import org.apache.log4j.Logger;

public class HeadsetCommandsReceiver extends BroadcastReceiver {
    private static final Logger LOG;

    static {
        LOG = Logger.getLogger(HeadsetCommandsReceiver.class);
    }

    public void onReceive(Context context, Intent intent) {
        KeyEvent keyEvent = getKeyEvent(intent);
        if (keyEvent != null) {
            // Key codes: 85 play/pause, 126 play, 127 pause, 87 next, 88 previous
            if (keyEvent.getAction() != 0 || handleKey(context, keyEvent, 85, "ACTION_REMOTE_PLAY_PAUSE")) {
                return;
            }
            if (!handleKey(context, keyEvent, 126, "ACTION_REMOTE_PLAY_PAUSE")) {
                if (!handleKey(context, keyEvent, 127, "ACTION_REMOTE_PLAY_PAUSE")) {
                    if (!handleKey(context, keyEvent, 87, "ACTION_REMOTE_NEXT")) {
                        handleKey(context, keyEvent, 88, "ACTION_REMOTE_PREVIOUS");
                    }
                }
            }
        }
    }

    private boolean handleKey(Context context, KeyEvent event, int keyCode, String action) {
        // Returns true only when the code matched and the command was sent, which stops the chain
        // in onReceive.
        if (keyCode != event.getKeyCode()) {
            return false;
        }
        sendCommand(context, action);
        return true;
    }

    private void sendCommand(Context context, String action) {
        Intent intent = new Intent(context, PlaybackService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    private KeyEvent getKeyEvent(Intent intent) {
        if (intent != null) {
            // A broadcast without this extra also yields null, which onReceive ignores.
            return (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
        }
        return null;
    }
}
