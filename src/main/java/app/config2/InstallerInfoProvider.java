/*
 * Supplies a string for the version component, with kind choosing the source, and also serves as a
 * task success handler. Kind 1 returns FirebaseCommonRegistrar.a for the context; any other kind
 * looks up the installer package recorded for this app and passes it to FirebaseCommonRegistrar.b.
 * then casts its argument and always completes with a null value.
 */
package app.config2;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;

import tasks.PendingResult;
import tasks.Results;
import tasks.SuccessHandler;

import versions.VersionComponent;

public final class InstallerInfoProvider implements VersionComponent.VersionExtractor, SuccessHandler {
    // Selects which value this instance supplies.
    public final int kind;

    public InstallerInfoProvider(int installerInfoProvider_) {
        this.kind = installerInfoProvider_;
    }

    @Override
    public final String extract(Context context) {
        switch (kind) {
            case 1:
                return FirebaseCommonRegistrar.a(context);
            default: {
                // The package manager returns null when no installer is recorded, e.g. for an app
                // installed over adb.
                String installingPackage = context.getPackageManager()
                        .getInstallerPackageName(context.getPackageName());
                // A missing installer yields "" instead of being passed on.
                return installingPackage != null ? FirebaseCommonRegistrar.b(installingPackage) : "";
            }
        }
    }

    @Override
    public final PendingResult then(Object object) {
        // A non-null argument of another type throws ClassCastException; the cast value itself is
        // not used.
        com.google.firebase.remoteconfig.internal.a_2.a_3 metadata = (com.google.firebase.remoteconfig.internal.a_2.a_3) object;
        return Results.forValue(null);
    }
}
