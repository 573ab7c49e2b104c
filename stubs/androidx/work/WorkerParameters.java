// Stand-in for WorkManager's worker parameters; WorkManager can't be had here.
package androidx.work;

public final class WorkerParameters {
    public final Data inputData;

    public WorkerParameters(Data input) {
        this.inputData = input;
    }
}
