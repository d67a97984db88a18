/*
 * Supplies the installed app list as a single asynchronous result.
 */
package com.solrenex.ipvanisi.ui.singleAppSelector

import io.reactivex.Single

interface InstalledAppsSource {
    fun loadInstalledApps(): Single<List<InstalledApp>>
}
