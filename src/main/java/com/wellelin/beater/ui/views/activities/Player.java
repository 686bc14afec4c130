/*
 * Entry activity of this edition of the player, built on PlayerBaseActivity. After the normal
 * start-up it checks a stored flag and, if the free edition is still installed, shows a dialog
 * offering to uninstall it. Confirming sets the flag and opens the system uninstall screen, so the
 * offer stops once the user has been sent there.
 */
package com.wellelin.beater.ui.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.player.views.PlayerBaseActivity;

public class Player extends PlayerBaseActivity {

	@Override
  protected String getStorePackageName() {
    // The returned package name tells the base activity which store listing belongs to this
    // edition.
    return "com.wellelin.beater.paid";
  }

	@Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Offer to remove the free edition until the user has been sent to uninstall it
    if (!sharedPrefDao.isFreeUninstallAsked()) {
      offerFreeEditionUninstall();
    }
  }

  private void offerFreeEditionUninstall() {
    // Shows nothing when the free package is absent, and the flag stays unset, so the check
    // repeats on each onCreate.
    if (isPackageInstalled("com.wellelin.beater.free")) {
      new AlertDialog.Builder(this).setTitle(R.string.dialog_uninstall_free_title).setMessage(R.string.dialog_uninstall_free_message).setPositiveButton(R.string.ok, (dialog, which) -> onUninstallFreeConfirmed(dialog, which)).show();
    }
  }

  /**
   * The dialog's button listener calls this, and it ignores the dialog and button index it
   * receives.
   */
  final void onUninstallFreeConfirmed(final DialogInterface dialogInterface, final int i) {
    uninstallFreeEdition();
  }

  private void uninstallFreeEdition() {
    Uri packageURI = Uri.parse("package:com.wellelin.beater.free");
    Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
    // The flag is saved before the uninstall screen opens, so cancelling there does not bring the
    // dialog back.
    sharedPrefDao.markFreeUninstallAsked();
    Player.this.startActivity(uninstallIntent);
  }

  private boolean isPackageInstalled(final String packagename) {
    // Starts true. Only a NameNotFoundException from the package lookup turns it false.
    boolean found = true;
    PackageManager pm = getPackageManager();

    try {
      pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
    } catch (PackageManager.NameNotFoundException e) {
      found = false;
    }

    return found;
  }
}
