package app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionRationaleListener implements DialogInterface.OnClickListener {

    public final PermissionActivity activity;

    public PermissionRationaleListener(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Settings button of the "previously denied" dialog: the system no longer asks, so this
        // app's page in system settings is opened for the user to grant the permission there.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, PermissionActivity.getSettingsRequestCode(activity));
    }
}
