/*
 * Downloads a file from a URL into the app cache directory on a background thread, shows its
 * progress in a dialog, and then hands the file to the system as an Android package to install.
 * downFile builds an RxJava stream whose emitter sends codes 0 (start), 1 (progress) and 2 (done).
 * The main-thread observer reads the fields mFileSize, mDownLoadFileSize, mFilePath and mFilename,
 * which the background code wrote. The constructor builds the dialog and progress bar that
 * downFile later uses, and dismiss closes the dialog and drops the subscription.
 */
package com.quanonix.jdq.http;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.quanonix.jdq.R;
import com.quanonix.jdq.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadServices {
    private String mFilePath;
    private Activity context;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Content length in bytes reported by the server; set before the first emission and used as
     * the progress bar maximum.
     */
    private int mFileSize;
    private Dialog mDialog;
    private final ProgressBar mProgressBar;
    private String mFilename;
    /**
     * Running count of bytes read, written on the io thread and read by the main-thread observer
     * when it handles codes 0 and 1.
     */
    private long mDownLoadFileSize;

    public DownloadServices(Activity context) {
        this.context = context;

        // The dialog is built once here and reused for each download; touches outside it do not
        // close it.
        mDialog = new Dialog(context, R.style.ProgressDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        mProgressBar = inflate.findViewById(R.id.progress_bar);
        mDialog.setContentView(inflate);
        mDialog.setCanceledOnTouchOutside(false);

    }

    /**
     * Closes the progress dialog and, only when it was showing, clears the download subscription
     * so the background stream is disposed.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                mCompositeDisposable.clear();
            }
        }
    }


    public void downFile(final String url) {
        // A fresh composite on each call, so dismiss clears only the latest download.
        mCompositeDisposable = new CompositeDisposable();
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Takes the text after the last slash as the local file name, e.g. a/b/app.apk
                // gives app.apk; a string with no slash is used whole.
                mFilename = url.substring(url.lastIndexOf("/") + 1);
                //1.创建连接
                URL url1 = new URL(url);
                URLConnection urlConnection = url1.openConnection();
                InputStream inputStream = urlConnection.getInputStream();
                mFileSize = urlConnection.getContentLength();
                // A missing or zero length fails the download, since the percentage below divides
                // by this size.
                if (mFileSize <= 0) {
                    emitter.onError(new RuntimeException("无法获知文件大小"));
                    return;
                }
                if (inputStream == null) {
                    emitter.onError(new RuntimeException("stream is null"));
                    return;
                }
                //2.数据流写入本地
                mFilePath = FileUtils.initCacheFile(context);
                File apkFile = new File(mFilePath + "/" + mFilename);
                FileOutputStream outputStream = new FileOutputStream(apkFile);
                byte[] buffer = new byte[1024 * 4];
                //读取线路的本地流
                urlConnection.connect();
                mDownLoadFileSize = 0;
                int len;
                int lastProgress = 0;
                emitter.onNext(0); //0代表开始下载
                while ((len = inputStream.read(buffer)) != -1) {
                    mDownLoadFileSize += len;
                    //为了防止更新ui过于频繁，只有进度变化5%才进行通知
                    int currentProgress = (int) (mDownLoadFileSize * 100 / mFileSize);
                    int progressDif = currentProgress - lastProgress;
                    // Notifies only when progress rose at least 5 points since the last notice:
                    // with 1000 bytes, reads reaching 50, 100 and 150 bytes each emit 1.
                    if (progressDif >= 5) {
                        lastProgress = currentProgress;
                        // Stops notices above 100 in case more bytes arrive than the reported
                        // length.
                        if (lastProgress <= 100) {
                            emitter.onNext(1);//1代表更新ProgressDialog进度
                        }
                    }
                    outputStream.write(buffer, 0, len);
                }
                outputStream.close();
                inputStream.close();
                emitter.onNext(2); //2代表下载完成
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Integer value) {
                        switch (value) {
                            // Rebuilds the same path the background code wrote to, closes the
                            // dialog and starts the installer.
                            case 2:
                                //下载完成进行相关逻辑操作
                                File apkFile = new File(mFilePath + "/" + mFilename);
                                dismiss();
                                openFile(apkFile, context);
                                break;
                            // Sets the bar maximum in bytes, then falls through to case 1, which
                            // shows the dialog and sets the bar to the bytes read so far.
                            case 0:
                                mProgressBar.setMax(mFileSize);
                            case 1:
                                //下载中
                                mDialog.show();
                                mProgressBar.setProgress((int) (mDownLoadFileSize));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, including the size and stream checks, closes the dialog and
                        // shows the exception message as a toast.
                        dismiss();
                        String error = e.getMessage();
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 完全成功下载完成后，就可以打开文件了
     */
    private void openFile(File file, Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            //判断是否是AndroidN以及更高的版本
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            } else {
                Uri contentUri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            }
            // The new-task flag lets the start succeed from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures to build the URI or start the activity are only printed, so the user gets
            // no message.
            e.printStackTrace();
        }
    }


    /**
     * 判断是否有安装权限
     */
    private boolean hasInstallPermission() {
        // True before Android O, which has no per-app install permission, otherwise whatever the
        // package manager reports.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * Cancels the notification with the given id through the system notification service.
     */
    private void destroy(Context context, int mNotificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(mNotificationId);
    }

}
