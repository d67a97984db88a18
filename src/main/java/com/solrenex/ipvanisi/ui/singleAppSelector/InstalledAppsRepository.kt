/*
 * Builds the list of selectable apps from the package manager inside a Single, so the work runs
 * only when it is subscribed to, on the subscribing thread. An app is kept only if it is not this
 * package, is not a system app that was never updated, and has a leanback launch intent. Kept apps
 * are then mapped to InstalledApp and sorted.
 */
package com.solrenex.ipvanisi.ui.singleAppSelector

import android.annotation.TargetApi
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import io.reactivex.Single

class InstalledAppsRepository(
    private val packageManager: PackageManager,
    private val currentPackage: String
) :
    InstalledAppsSource {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun loadInstalledApps(): Single<List<InstalledApp>> {
        return Single.create { subscriber ->
            val applicationInfos = packageManager.getInstalledApplications(0)
            val filteredAndFormattedApps = applicationInfos
                .asSequence()
                .filter {
                    val notSelf = it.packageName != currentPackage
                    // system apps are only listed when they were updated
                    val notSystem = (it.flags or ApplicationInfo.FLAG_SYSTEM) != it.flags
                            || (it.flags or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == it.flags
                    val leanbackCapable = packageManager.getLeanbackLaunchIntentForPackage(it.packageName) != null
                    notSelf && notSystem && leanbackCapable
                }
                .map {
                    InstalledApp(
                        name = it.loadLabel(packageManager).toString(),
                        packageName = it.packageName,
                        imageResource = it.icon
                    )
                }
                .toList()
                .sortedWith(InstalledAppComparator())

            subscriber.onSuccess(filteredAndFormattedApps)
        }
    }
}
