package model;

/** What a SAN ad object hands to AdLoadListener.onLoaded once its ad is ready (the callers read nothing from it yet). */
public class LoadResult {
}
