/*
 * Six fixed constants tag where a location value came from, in plain or expired form.
 */
package com.melrora.location.provider.base;

public enum LocationSource {
    None, Instant, Last, Saved, ExpiredLast, ExpiredSaved
}
