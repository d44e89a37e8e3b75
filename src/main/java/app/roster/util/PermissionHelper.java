/*
 * Checks each permission against the fragment's context and requests, through the fragment, only
 * those not yet granted, passing requestCode so the result can be matched. Returns true only if
 * nothing was missing, including for an empty array; false means a request was made.
 */
package app.roster.util;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class PermissionHelper {
	public static boolean requestMissingPermissions(Fragment fragment, String[] permissions, int requestCode) {

		int                 granted = PackageManager.PERMISSION_GRANTED;
		ArrayList<String>   needed  = new ArrayList<>(permissions.length);

		for (String permission : permissions)
			if ( ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != granted )
				needed.add(permission);

		if ( needed.size() > 0 ) {

			String[] finalPermissions = new String[needed.size()];
			needed.toArray(finalPermissions);
			fragment.requestPermissions(finalPermissions, requestCode);
		}
		return needed.size() <= 0;
	}
}
