// Stand-in for the workmanager plugin's background worker; the plugin can't be had here.
package dev.fluttercommunity.workmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.WorkerParameters;

import unnamed.DelayedTask;
import unnamed.FlutterEngineHost;
import unnamed.ResultCallback;
import unnamed.WorkManagerPlugin;
import unnamed.WorkmanagerFlutterApi;

public class BackgroundWorker {
    public final Context applicationContext;
    public final WorkerParameters workerParams;
    public WorkmanagerFlutterApi flutterApi;
    // The run attempt; above 0 is a retry.
    public int runAttemptCount;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public FlutterEngineHost engine;
    // The armed start timeout.
    public DelayedTask startTimeout;
    public WorkManagerPlugin workManagerPlugin;
    // Gets the work's result.
    public ResultCallback resultCallback;

    public BackgroundWorker(Context context, WorkerParameters parameters) {
        this.applicationContext = context;
        this.workerParams = parameters;
    }
}
