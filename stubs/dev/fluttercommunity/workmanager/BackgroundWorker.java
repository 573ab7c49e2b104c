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
    public final Context a;
    public final WorkerParameters e;
    public WorkmanagerFlutterApi f;
    // The run attempt; above 0 is a retry.
    public int g;
    public final Handler h = new Handler(Looper.getMainLooper());
    public FlutterEngineHost i;
    // The armed start timeout.
    public DelayedTask j;
    public WorkManagerPlugin k;
    // Gets the work's result.
    public ResultCallback l;

    public BackgroundWorker(Context context, WorkerParameters parameters) {
        this.a = context;
        this.e = parameters;
    }
}
