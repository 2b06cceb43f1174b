/*
 * Downloads files, mainly APKs, through the system DownloadManager, reports their progress and
 * outcome to callbacks, and builds the intent that opens the package installer on the finished
 * file. download() picks a destination file, enqueues the request and files the callback in
 * pendingCallbacks under the returned download id. The DownloadObserver, registered in the
 * constructor, is woken on every change to the app's downloads and polls each pending id. It
 * reports progress, success or failure and drops ids that finish or disappear. One shared instance
 * is normally reached through getInstance, and saveDir is remembered after the first download so
 * later files land in the same folder.
 */
package bbin.mobile.extension.utils.appInstallUtils;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.callback.ResultCallback;
import app.util.callback.StringCallback;

public class AppInstallUnit {
    /**
     * Identity string of this object, taken once at construction.
     */
    public final String label = this.toString();
    public static AppInstallUnit instance;
    public DownloadObserver observer;
    public Context context;
    public Activity activity;
    public DownloadManager downloadManager;
    /**
     * Package name mapped to the callbacks that PackageInstalledReceiver fires once that package's
     * uid is broadcast.
     */
    public Map<String, ArrayList<StringCallback>> installCallbacks;
    /**
     * Download id mapped to its listeners; an id stays here until the observer sees it succeed,
     * fail or vanish, or until cancelDownload drops it.
     */
    public Map<Long, List<ResultCallback>> pendingCallbacks;
    public String saveDir;
    public String fileExtension = "apk";

    /**
     * When true, a successful download notifies only the first non-null callback found scanning
     * from the end of the list, which is the most recently added one.
     */
    public boolean breakOnFirst = true;


    public AppInstallUnit(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        pendingCallbacks = new HashMap<>();
        installCallbacks = new HashMap<>();
        // new Handler() binds to the current thread's Looper, so the constructor must run on a
        // thread that has one, such as the main thread.
        observer = new DownloadObserver(new Handler());
        // The second argument, true, also matches descendant URIs, so a change to any single
        // download row triggers onChange.
        context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, observer);
    }

    public boolean isDownloading(long id) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        // Status values are bit flags, so OR-ing them matches either running or pending rows.
        query.setFilterByStatus(DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PENDING);
        Cursor cursor = downloadManager.query(query);
        cursor.moveToFirst();
        // Any matching row means the id exists and has not yet finished, failed or paused.
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * Only attaches the callback while the download is running or pending, and returns false
     * otherwise; a callback already in the list (by equals) is not added twice.
     */
    public synchronized boolean registerCallback(long downloadID, ResultCallback callback) {
        if (isDownloading(downloadID)) {
            if (pendingCallbacks.containsKey(downloadID)) {
                List<ResultCallback> callbacks = pendingCallbacks.get(downloadID);
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback);
                }
            } else {
                List<ResultCallback> callbacks = new ArrayList<>();
                callbacks.add(callback);
                pendingCallbacks.put(downloadID, callbacks);
            }
            return true;
        }
        return false;
    }

    public static boolean hasStoragePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The first call fixes the Context for the life of the instance; later calls only swap in a
     * non-null Activity, so a null activity keeps the previous one.
     */
    public synchronized static AppInstallUnit getInstance(Context context, Activity activity) {
        if (instance == null) {
            instance = new AppInstallUnit(context, activity);
        } else if (activity != null) {
            instance.activity = activity;
        }

        return instance;
    }

    public long downloadApk(Uri uri, String title, ResultCallback callback) {
        return download(uri, title, fileExtension, "application/vnd.android.package-archive", null, callback);
    }

    /**
     * The title uses fileExt, while the file on disk is named by createDownloadFile with the
     * fileExtension field. subPath only matters when a fresh directory is chosen, not when an
     * existing saveDir is reused.
     */
    public long download(Uri uri, String title, String fileExt, String mimeType, String subPath, ResultCallback callback) {
        long downloadID;
        File sdcardFile;
        // Current time in milliseconds becomes the base name, so a file ends up as "<millis>.apk".
        String saveName = String.valueOf(System.currentTimeMillis());

        if (saveDir != null) {
            File dir = new File(saveDir);
            if (dir.isDirectory()) {
                sdcardFile = createDownloadFile(subPath, saveName, true);
            } else {
                sdcardFile = createDownloadFile(subPath, saveName, false);
            }
        } else {
            sdcardFile = createDownloadFile(subPath, saveName, false);
        }
        if (sdcardFile != null) {
            // Remembered so the next download reuses this folder, as long as it is still a
            // directory.
            saveDir = sdcardFile.getParent();

            String s = "Download destination Dir :" + sdcardFile.getPath();
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDestinationUri(Uri.fromFile(sdcardFile));
            request.setTitle(saveName + "." + fileExt);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setMimeType(mimeType);

            downloadID = downloadManager.enqueue(request);
            // Right after enqueue the download is normally pending, so isDownloading lets the
            // callback be registered.
            registerCallback(downloadID, callback);
            return downloadID;
        } else {
            // Zero stands for "nothing enqueued"; cancelDownload treats id 0 the same way and does
            // nothing.
            return 0;
        }
    }

    public int cancelDownload(long downloadID) {
        int row = 0;
        if (downloadID != 0) {
            // remove returns the number of downloads removed. Dropping the callbacks as well stops
            // the observer from polling this id again.
            row = downloadManager.remove(downloadID);
            pendingCallbacks.remove(downloadID);
            String s = "canel Download, ID=" + downloadID;
        } else {
            String s = "canelDownload downloadID=" + downloadID;
        }
        return row;
    }

    public void openInstaller(Uri uri, boolean finishActivity) {
        // Request code 2000 comes back in the activity's onActivityResult.
        Intent intent = buildInstallIntent(uri);//根据uri构建intent
        try {
            activity.startActivityForResult(intent, 2000);
            if (finishActivity) {
                // The activity is finished only after the installer was launched without an
                // exception.
                activity.finish();
            }
        } catch (Exception e) {
        }
    }

    public class PackageInstalledReceiver extends BroadcastReceiver {

        public AppInstallUnit owner;

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            int uid = bundle.getInt(Intent.EXTRA_UID);
            PackageManager pm = context.getPackageManager();
            String[] pnArr = pm.getPackagesForUid(uid);
            // Only the first package sharing the uid is checked. Its callbacks all fire, then the
            // entry is removed so they run once.
            if (pnArr.length > 0 && pnArr[0] != null && owner.installCallbacks.get(pnArr[0]) != null) {
                for (StringCallback callback : owner.installCallbacks.get(pnArr[0])) {
                    callback.onStringResult(pnArr[0]);
                }
                owner.installCallbacks.remove(pnArr[0]);
            }
        }
    }

    public class DownloadObserver extends ContentObserver {

        public DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            DownloadManager.Query query = new DownloadManager.Query();
            int status, bytesDownloaded, bytesTotal, progress;
            //查询本次正在进行下载的任务
            if (pendingCallbacks.size() == 0) {
                return;
            }
            // Keys are copied to an array because the loop removes entries, directly and through
            // cancelDownload, which would break iteration over the live key set.
            Object[] downloadIDs = pendingCallbacks.keySet().toArray();
            for (Object downloadID : downloadIDs) {
                long ID = (long) downloadID;//当前需要处理的下载id
                List<ResultCallback> callbacks = pendingCallbacks.get(ID);
                query.setFilterById(ID);//根据id来处理下载请求
                Cursor cursor = downloadManager.query(query);
                cursor.moveToFirst();//移动到第一个

                if (!(cursor.getCount() == 0) && !cursor.isAfterLast()) {
                    //获取当前进度，进度百分比，文件尺寸
                    //对不同状态分别处理
                    bytesDownloaded = cursor
                            .getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    bytesTotal = cursor
                            .getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    for (ResultCallback callback : callbacks) {
                        // The 100l literal makes the multiply run in long, so large byte counts do
                        // not overflow int; 512 of 2048 bytes gives 51200 / 2048 = 25.
                        progress = bytesDownloaded == 0
                                ? 0
                                : (int) (bytesDownloaded * 100l / bytesTotal);
                        callback.onRangeChanged(bytesDownloaded, bytesTotal, progress);
                    }

                    status = cursor.getInt(cursor
                            .getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            pendingCallbacks.remove(ID);
                            // Scanning from the end reaches the most recently added callback
                            // first; with breakOnFirst set and callbacks [A, B], only B receives
                            // the local uri.
                            for (int i = callbacks.size() - 1; i >= 0; i--) {
                                if (callbacks.get(i) != null) {
                                    callbacks.get(i).onUriPicked(Uri.parse(cursor.getString(cursor
                                            .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))));
                                    if (breakOnFirst) {
                                        break;
                                    }
                                }
                            }
                            break;
                        case DownloadManager.STATUS_FAILED:
                            // Every non-null callback gets the failure reason code, and then
                            // cancelDownload deletes the download and its listeners.
                            for (int i2 = callbacks.size() - 1; i2 >= 0; i2--) {
                                if (callbacks.get(i2) != null) {
                                    callbacks.get(i2).onIndexChanged(cursor.getInt(
                                            cursor.getColumnIndex(DownloadManager.COLUMN_REASON)));
                                }
                            }
                            cancelDownload(ID);
                            break;
                        case DownloadManager.STATUS_PAUSED:
                        // Paused or still-running downloads stay in pendingCallbacks and are
                        // checked again on the next change.
                        default:
                            break;
                    }
                } else if (cursor.getCount() == 0) {
                    // No row for this id means the download was removed elsewhere, so its
                    // listeners are dropped without being told.
                    pendingCallbacks.remove(ID);
                }

                cursor.close();
            }

        }
    }

    /**
     * The uri must be a file: uri, since it becomes a java.io.File. A download's local uri from
     * the observer fits that.
     */
    public final Intent buildInstallIntent(Uri u) {
        URI uri = null;
        try {
            uri = new URI(u.toString());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        File file = new File(uri);
        Intent intent;
        //安装apk所需的intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//版本判断，N及以上版本需要使用FileProvider
            // From Android N on, a raw file: uri cannot be handed to another app, so the file is
            // wrapped in a content uri from FileProvider under this authority and read access is
            // granted to the installer.
            intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            // setFlags replaces all flags, so only the read grant is set on this branch.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//设置读取临时权限
            Uri contentUri = FileProvider.getUriForFile(context,
                    "com.game6.in.r1.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

        } else {//低版本直接使用该uri
            intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is the only flag here, so the installer starts in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//为所启动的Activity在一个新的Task中运行而设置
            intent.setDataAndType(u, "application/vnd.android.package-archive");
        }
        return intent;
    }

    /**
     * With useExist true the file goes into saveDir. Otherwise it goes into subPath if that is an
     * existing directory, else into the storage directory.
     */
    public final File createDownloadFile(String subPath, String saveName, boolean useExist) {
        File dir = null;

        if (!useExist) {
            if (subPath != null && new File(subPath).exists() && new File(subPath).isDirectory()) {
                dir = new File(subPath);
            } else {
                dir = getStorageDir(context, true);
            }
            if (!dir.exists() || !dir.isDirectory()) {
                // mkdir creates only the last path level, so this works only when the parent
                // already exists.
                dir.mkdir();
            }
        } else {
            dir = new File(saveDir);
        }
        File sdcardFile = new File(dir.getPath() + "/" + saveName + "." + fileExtension);
        if (sdcardFile.exists()) {
            // Any older file with the same name is deleted first, so the download does not collide
            // with it.
            sdcardFile.delete();
        }
        return sdcardFile;
    }

    /**
     * Prefers the app's cache folder on external storage, but only when external is true, storage
     * is mounted and the write permission is held. Otherwise it falls back to a BBin folder under
     * the public Downloads directory.
     */
    public File getStorageDir(Context context, boolean external) {

        // Verify that external storage is available and writable
        File dir = null;
        String state = "";
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            // state stays empty
        }
        if (external && Environment.MEDIA_MOUNTED.equals(state) && hasStoragePermission(context)) {
            // We can read and write in app cache dir
            dir = getAppCacheDir(context);
        }

        if (dir == null) {
            // Try another directory, probably we don't have write permissions
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (downloadDir != null) {
                if (!downloadDir.exists() || !downloadDir.isDirectory()) {
                    downloadDir.mkdir();
                }
                // Only the Downloads folder is created here; the BBin subfolder itself is not
                // created by this method.
                dir = new File(downloadDir, "BBin");
            }
        }
        return dir;
    }

    public File getAppCacheDir(Context context) {
        File extStorageDir = Environment.getExternalStorageDirectory();
        // Builds <external storage>/Android/data/<package name>/cache by hand.
        File cacheDir = new File(new File(new File(new File(extStorageDir, "Android"), "data"), context.getPackageName()), "cache");
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                // A null return tells getStorageDir to use its Downloads fallback.
                return null;
            } else {
                try {
                    // An empty .nomedia file keeps media scanners from indexing this folder;
                    // failure to create it is ignored.
                    new File(cacheDir, ".nomedia").createNewFile();
                } catch (IOException ignored) {
                }
            }
        }

        // Downloads go into a BBin subfolder of the cache folder, which gets its own .nomedia
        // marker when first created.
        File dir = new File(cacheDir, "BBin");
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            } else {
                try {
                    new File(dir, ".nomedia").createNewFile();
                } catch (IOException ignored) {
                }
            }
        }
        return dir;
    }
}
