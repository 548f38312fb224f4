/*
 * show() opens a two-item dialog: item 0 opens the camera, the other the gallery, both limited to
 * one image with compression on and Glide as the image engine. Both sources report to the same
 * result callback, which passes the original and upload paths to the listener, or calls onFail
 * when the pick is cancelled. The last shown dialog is kept so that dismiss() can close it.
 */
package bq.lm.com.component_base.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * Asks for a new avatar from the camera or the album; the listener gets the picture's path and
 * the (compressed) path to upload.
 */
public class SelectAvatarPopup {
    private static final SelectAvatarPopup INSTANCE = new SelectAvatarPopup();
    /**
     * Only the most recent dialog is held, and it is shared by all callers of the single instance;
     * dismiss() reaches only that one.
     */
    private AlertDialog dialog;

    public static SelectAvatarPopup instance() {
        return INSTANCE;
    }

    public void show(Activity activity, SelectAvatarListener listener) {
        OnResultCallbackListener<LocalMedia> result = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> picked) {
                // With maxSelectNum(1) only the first entry is read; an empty list would throw
                // IndexOutOfBoundsException here.
                LocalMedia media = picked.get(0);
                // The upload path is the compressed file when one was made, otherwise the original
                // path.
                String upload = media.isCompressed() ? media.getCompressPath() : media.getPath();
                listener.onSuccess(media.getPath(), upload);
            }

            @Override
            public void onCancel() {
                listener.onFail();
            }
        };
        dialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (d, which) -> {
                    // which is the tapped item's index; the chosen source is set up fresh on every
                    // tap.
                    PictureSelector selector = PictureSelector.create(activity);
                    (which == 0 ? selector.openCamera(PictureMimeType.ofImage()) : selector.openGallery(PictureMimeType.ofImage()))
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .forResult(result);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void dismiss() {
        // Does nothing when no dialog has been shown yet or the last one is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface SelectAvatarListener {
        void onSuccess(String localPath, String netPath);

        void onFail();
    }
}
