/*
 * Stand-in for PictureSelector 2.x (no registry serves it): the options of one pick. The
 * stand-in picker has no crop screen and no compression engine: enableCrop and compress decide
 * whether it returns a crop copy (cutPath) and a compressed copy (compressPath) of the picked
 * file; the crop-screen and engine options are accepted and have no effect.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

public class PictureSelectionModel {
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_CROP = "enableCrop";
    static final String EXTRA_COMPRESS = "compress";

    private final Activity activity;
    private final boolean camera;
    private boolean enableCrop;
    private boolean compress;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** 单选（1）：点一张即返回；这是替身唯一的选法 */
    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    // 以下是裁剪界面和压缩引擎的选项，替身没有这些界面
    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel cropWH(int width, int height) {
        return this;
    }

    public PictureSelectionModel compressMode(int mode) {
        return this;
    }

    public PictureSelectionModel compressGrade(int grade) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(EXTRA_CAMERA, camera);
        intent.putExtra(EXTRA_CROP, enableCrop);
        intent.putExtra(EXTRA_COMPRESS, compress);
        activity.startActivityForResult(intent, requestCode);
    }
}
