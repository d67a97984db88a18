/*
 * JobCreator that answers the tag "TokenRefreshJob" with a new TokenRefreshJob wired to the held
 * LoginInteractor and AnalyticsTracker, and returns null for every other tag.
 */
package com.solrenex.ipvanisi.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.account.login.LoginInteractor;

public class TokenRefreshJobCreator implements JobCreator {

    final private LoginInteractor serverApi;
    final private AnalyticsTracker tokenApi;

    public TokenRefreshJobCreator(LoginInteractor serverApi, AnalyticsTracker tokenApi) {
        this.serverApi = serverApi;
        this.tokenApi = tokenApi;
    }

    @Override
    public Job create(String tag) {
        // A new job is built on each matching call; nothing is cached between calls.
        switch (tag) {
            case "TokenRefreshJob":
                return new TokenRefreshJob(serverApi, tokenApi);
            default:
                return null;
        }
    }
}
