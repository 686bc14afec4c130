/*
 * Contract for commands run from an Intent; the int result is the service start mode.
 */
package com.wellelin.beater.core.services.commands;

import android.content.Context;
import android.content.Intent;

public interface IntentCommand
{
    public int execute(Intent intent, Context context);
}
