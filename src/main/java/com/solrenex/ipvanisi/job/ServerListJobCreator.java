/*
 * JobCreator for the Android job library that maps the tag "ServerListJob" to a new ServerListJob
 * built from the two held dependencies, and returns null for any other tag.
 */
package com.solrenex.ipvanisi.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.account.logout.LogoutUseCase;

public class ServerListJobCreator implements JobCreator {

    final private LoginInteractor serverApi;
    private final LogoutUseCase serverListCache;

    public ServerListJobCreator(LoginInteractor serverApi, LogoutUseCase serverListCache) {
        this.serverApi = serverApi;
        this.serverListCache = serverListCache;
    }

    @Override
    public Job create(String tag) {
        // Tag matching is exact and case-sensitive; a null tag throws NullPointerException from
        // the string switch.
        switch (tag) {
            case "ServerListJob":
                return new ServerListJob(serverApi, serverListCache);
            default:
                return null;
        }
    }
}
