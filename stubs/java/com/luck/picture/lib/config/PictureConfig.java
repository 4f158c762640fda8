/*
 * Stand-in for PictureSelector 2.x (no registry serves it): request code and the keys of the
 * picker's intents.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_PREVIEW_SELECT_LIST = "previewSelectList";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_CONFIG = "PictureSelectorConfig";

    private PictureConfig() {
    }
}
