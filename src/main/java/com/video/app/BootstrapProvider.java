/*
 * Runs startup checks from a ContentProvider, whose onCreate the platform calls before
 * Application.onCreate. It exposes no data: each query and write method returns null or 0.
 * onCreate loads the shell through ShellLoader, then calls the native runBootstrapCheck, and hands
 * any failure to SecurityErrorActivity. It returns true in every case, so the provider still
 * counts as created.
 */
package com.video.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.video.app.internal.ShellLoader;

public class BootstrapProvider extends ContentProvider {

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    // 错误页进程内不做校验；壳加载失败或 native 校验抛异常时转到错误页
    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context == null || SecurityErrorActivity.runsInErrorProcess()) return true;
        if (!ShellLoader.load(context)) {
            String detail = ShellLoader.getFailReason();
            // A null failure reason falls back to the fixed tag "shell_pack".
            SecurityErrorActivity.failFromMainProcess(context, detail != null ? detail : "shell_pack");
            return true;
        }
        try {
            runBootstrapCheck(context, Build.VERSION.SDK_INT);
        } catch (Throwable t) {
            SecurityErrorActivity.failFromMainProcess(context, "shell_pack");
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    private static native void runBootstrapCheck(Context context, int sdkInt);

}
