// Stand-in for the AllenVersionChecker library (com.allenliu.versionchecklib), which no registry serves: shows the update dialog, downloads the APK over HTTP and opens the installer.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows the update dialog that the CustomVersionDialogListener supplies, and finds its commit and
 * cancel views by id name in the app's resources. Commit dismisses the dialog and installs the APK
 * at downloadAPKPath/PACKAGE.apk if it is already there and forceRedownload is off. Otherwise it
 * downloads uiData's URL on a background thread. Progress, completion and failure are posted to
 * the main looper, which updates one notification (shown only when a NotificationBuilder is set)
 * and then opens the package installer. Cancelling the dialog, by button or by backing out, calls
 * the ForceUpdateListener if one is set.
 */
public class DownloadBuilder {

    private static final String CHANNEL_ID = "version_service_id";
    private static final int NOTIFICATION_ID = 0x2a;

    private final UIData uiData;
    private CustomVersionDialogListener customVersionDialogListener;
    private NotificationBuilder notificationBuilder;
    private ForceUpdateListener forceUpdateListener;
    private boolean forceRedownload;
    private String downloadAPKPath;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    /** The stand-in shows download progress only in the notification. */
    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    /** The folder the APK is saved in, as PACKAGE.apk. */
    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    /**
     * Shows the custom dialog. Its view with id versionchecklib_version_dialog_commit starts the
     * download; versionchecklib_version_dialog_cancel (or backing out) cancels it, and a forced
     * update then tells the ForceUpdateListener.
     */
    public void excuteMission(Context context) {
        final Context app = context.getApplicationContext();
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        View commit = dialog.findViewById(idNamed(app, "versionchecklib_version_dialog_commit"));
        View cancel = dialog.findViewById(idNamed(app, "versionchecklib_version_dialog_cancel"));
        if (commit != null) {
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    download(app);
                }
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        }
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (forceUpdateListener != null) {
                    forceUpdateListener.onShouldForceUpdate();
                }
            }
        });
        dialog.show();
    }

    private static int idNamed(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private void download(final Context app) {
        final File apk = new File(downloadAPKPath, app.getPackageName() + ".apk");
        if (!forceRedownload && apk.exists()) {
            install(app, apk);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        notifyProgress(app, 0, null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(app, apk, main);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            cancelNotification(app);
                            install(app, apk);
                        }
                    });
                } catch (final IOException e) {
                    Log.e("DownloadBuilder", "download failed: " + uiData.getDownloadUrl(), e);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyProgress(app, -1, "下载失败");
                        }
                    });
                }
            }
        }, "version-download").start();
    }

    private void fetch(final Context app, File apk, Handler main) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(uiData.getDownloadUrl()).openConnection();
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            apk.getParentFile().mkdirs();
            long total = conn.getContentLength();
            long done = 0;
            int shown = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent > shown) {
                        shown = percent;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                notifyProgress(app, percent, null);
                            }
                        });
                    }
                }
            }
        } finally {
            conn.disconnect();
        }
    }

    private static void install(Context app, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    /** percent -1 shows the failure text instead of progress. */
    private void notifyProgress(Context app, int percent, String failure) {
        if (notificationBuilder == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "version", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationBuilder nb = notificationBuilder;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(nb.icon != 0 ? nb.icon : android.R.drawable.stat_sys_download)
                .setTicker(nb.ticker)
                .setContentTitle(nb.contentTitle)
                .setOnlyAlertOnce(true);
        if (percent < 0) {
            builder.setContentText(failure).setAutoCancel(true);
        } else {
            builder.setContentText(nb.contentText).setProgress(100, percent, false).setOngoing(true);
            if (percent == 0 && nb.ringtone) {
                builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
            }
        }
        nm.notify(NOTIFICATION_ID, builder.build());
    }

    private static void cancelNotification(Context app) {
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }
}
