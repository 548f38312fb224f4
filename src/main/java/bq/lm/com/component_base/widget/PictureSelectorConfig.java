/*
 * Opens the picture selector for images only, through a shared instance. It allows up to maxSelect
 * pictures, loads them with Glide, compresses them, can offer a camera entry, and marks the given
 * list as already chosen.
 */
package bq.lm.com.component_base.widget;

import android.app.Activity;

import bq.lm.com.component_base.util.GlideEngine;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the picture selector; the picks come back to the activity's onActivityResult with
 * PictureConfig.CHOOSE_REQUEST (188).
 */
public class PictureSelectorConfig {
    private static final PictureSelectorConfig INSTANCE = new PictureSelectorConfig();

    public static PictureSelectorConfig getInstance() {
        return INSTANCE;
    }

    /** One picture. */
    public void create(Activity activity, List<LocalMedia> selected, boolean isCamera) {
        // A limit of 1 puts the selector in single mode.
        create(activity, selected, 1, isCamera);
    }

    public void create(Activity activity, List<LocalMedia> selected, int maxSelect, boolean isCamera) {
        // A limit above 1 selects multiple mode, and 1 or less stays single. The result comes back
        // under CHOOSE_REQUEST.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelect)
                .selectionMode(maxSelect > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isCamera(isCamera)
                .isCompress(true)
                .selectionData(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
