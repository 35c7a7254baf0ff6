package com.brivatix.utils;

/** The build the SDK came from, sent as "commit_id" in the stats header; this build has no commit stamp. */
public class BuildInfo {
    public static String getCommitId() {
        return "";
    }
}
