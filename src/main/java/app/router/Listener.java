/*
 * Receives events passed to ActivityRouter.dispatch, with one handle call per event.
 */
package app.router;

import request.PackageInfo2;

public interface Listener<T extends PackageInfo2> {
    void handle(T event);
}
