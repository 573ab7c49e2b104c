// Stand-in for WorkManager's worker parameters; WorkManager can't be had here.
package androidx.work;

public final class WorkerParameters {
    // The input data.
    public final Data b;

    public WorkerParameters(Data input) {
        this.b = input;
    }
}
