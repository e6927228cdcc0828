/*
 * Immutable pair binding a Session to a Job, both set once in the constructor.
 */
package app.material.drag;

import kotlinx.coroutines.Job;

import mutation.Session;

public final class SessionHandle {
    public final Job job;
    public final Session session;

    public SessionHandle(Session session, Job job) {
        this.session = session;
        this.job = job;
    }
}
