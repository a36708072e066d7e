// Stand-in for WorkManager's WorkDatabase (work-runtime is not on the class path): a type only.
package androidx.work.impl;

public abstract class WorkDatabase {
}
