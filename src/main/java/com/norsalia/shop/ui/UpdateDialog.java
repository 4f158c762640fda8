/*
 * Downloads an APK behind a centered progress dialog, then opens the system installer.
 * startDownload sends the request through OkHttpUtils with the download callback. That callback
 * writes the body to a file and posts progress, success, install and failure to the main looper
 * through handler. The cancel button cancels the stored call, dismisses the dialog and notifies
 * its listener. The failure paths in onFailure and the IOException catch skip reporting once the
 * call is cancelled.
 */
package com.norsalia.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norsalia.shop.net.OkHttpUtils;
import com.xfjy.business.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新下载框：下载 apk 到应用的外部文件目录并显示进度，下载完后打开安装界面。
 * 回调都在主线程。
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private ProgressBar progressPb;
    private TextView progressTv;
    private OnDownloadListner onDownloadListner;
    private CancelBtnClickListener cancelBtnClickListener;
    /**
     * Bound to the main looper; every listener call and view update on the download path goes
     * through it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The request in flight, kept so that cancel can stop it; it stays null until a startDownload
     * call returns normally.
     */
    private Call call;

    public interface OnDownloadListner {
        void onDownloadSuccess();

        void onDownloadFail();
    }

    public interface CancelBtnClickListener {
        void cancelClick();
    }

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        setContentView(root);
        progressPb = root.findViewById(R.id.progress_pb);
        progressTv = root.findViewById(R.id.progress_tv);
        root.findViewById(R.id.cancel_tv).setOnClickListener(this);
        // 强制更新时不能用返回键关掉，只能点取消
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        DialogWindow.center(this);
    }

    public void setOnDownloadListner(OnDownloadListner onDownloadListner) {
        this.onDownloadListner = onDownloadListner;
    }

    public void setCancelBtnClickListener(CancelBtnClickListener cancelBtnClickListener) {
        this.cancelBtnClickListener = cancelBtnClickListener;
    }

    public void startDownload(String apkUrl) {
        // Resets the bar so that a repeated download starts at 0%.
        setProgress(0);
        try {
            call = OkHttpUtils.getInstance().get(apkUrl, download);
        } catch (RuntimeException e) {
            // 空地址或地址格式不对
            e.printStackTrace();
            postFail();
        }
    }

    private final Callback download = new Callback() {
        @Override
        public void onFailure(Call c, IOException e) {
            // A failure caused by the cancel button stays silent; other failures reach
            // onDownloadFail.
            if (!c.isCanceled()) {
                postFail();
            }
        }

        @Override
        public void onResponse(Call c, Response response) {
            try {
                // Any status outside 200–299, e.g. 404, counts as a failure.
                if (!response.isSuccessful()) {
                    postFail();
                    return;
                }
                // Returns only after the whole body has been written, posting progress as it goes.
                final File apk = saveApk(response.body());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onDownloadListner != null) {
                            onDownloadListner.onDownloadSuccess();
                        }
                        // install runs right after the success callback, in the same main-thread
                        // task.
                        install(apk);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                if (!c.isCanceled()) {
                    postFail();
                }
            } finally {
                // Closing the response releases the connection on every path, including after
                // postFail.
                response.close();
            }
        }
    };

    private File saveApk(ResponseBody body) throws IOException {
        // App-specific external Downloads folder. It is null when shared storage is unavailable,
        // which turns into an IOException and a failure report.
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            throw new IOException("no external files dir");
        }
        dir.mkdirs();
        // A fixed name, so each download overwrites the file from the previous one.
        File apk = new File(dir, "update.apk");
        // contentLength is -1 when the size is unknown; then no progress is posted and the bar
        // stays at 0%.
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(apk);
        try {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                done += len;
                if (total > 0) {
                    // Whole percent, rounded down: 3,000,000 of 12,000,000 bytes gives 25. The
                    // long multiplication comes before the division so the precision is kept.
                    final int percent = (int) (done * 100 / total);
                    // Posts only when the percent changes, so even thousands of 8 KB reads post at
                    // most 101 updates (0 to 100).
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                setProgress(percent);
                            }
                        });
                    }
                }
            }
            out.flush();
        } finally {
            // Both streams are closed even when a read or write fails, and the IOException still
            // propagates to onResponse.
            out.close();
            in.close();
        }
        return apk;
    }

    private void setProgress(int percent) {
        progressPb.setProgress(percent);
        progressTv.setText(percent + "%");
    }

    /**
     * 打开系统安装界面。7.0 起要用 FileProvider（manifest 里 authority 为 包名.fileprovider）给出 content:// 地址。
     */
    private void install(File apk) {
        try {
            Context context = getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority must match a FileProvider declared in the manifest whose paths
                // cover this folder; otherwise getUriForFile throws IllegalArgumentException,
                // which is caught below.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, APK_MIME);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
            if (onDownloadListner != null) {
                onDownloadListner.onDownloadFail();
            }
        }
    }

    /**
     * Always posted, so the listener runs on the main thread whichever thread failed.
     */
    private void postFail() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onDownloadListner != null) {
                    onDownloadListner.onDownloadFail();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_tv) {
            // Null before the first startDownload call that returned normally.
            if (call != null) {
                call.cancel();
            }
            dismiss();
            if (cancelBtnClickListener != null) {
                cancelBtnClickListener.cancelClick();
            }
        }
    }
}
