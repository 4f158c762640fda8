/*
 * Stand-in for PictureSelector 2.x (no registry serves it): starts the stand-in picker
 * (PictureSelectorActivity) or the preview screen (PictureExternalPreviewActivity) and reads the
 * picker's result.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** 相册 */
    public PictureSelectionModel openGallery(int mimeType) {
        // mimeType is ignored in this stub, and so is it in openCamera; PictureSelector keeps it
        // in the selection config to choose images, video or audio.
        return new PictureSelectionModel(activity, false);
    }

    /** 拍照 */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /** 预览图片（本地路径或网址），从第 position 张开始 */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class);
        intent.putExtra(PictureConfig.EXTRA_PREVIEW_SELECT_LIST, new ArrayList<>(medias));
        intent.putExtra(PictureConfig.EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
    }
}
