/*
 * Fills a BottomDialog with the media-choice layout and wires its views: the three choice views
 * share one handler, and the cancel view has its own.
 */
package com.evvotia.cheftalk.view;

import android.content.Context;
import android.view.View;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.dialog.BottomDialog;

/**
 * Bottom sheet for adding media to a post: upload photos, upload a video or shoot one. The tapped
 * choice (tv_uploadImage, tv_uploadVideo or tv_shootVideo) goes to the listener and the sheet
 * closes; cancel only closes it.
 */
public class SelectPhotoVideoDialog extends BottomDialog {

    public SelectPhotoVideoDialog(Context context, View.OnClickListener onClickListener) {
        super(context);
        setContentView(R.layout.dialog_select_photo_video);
        // The sheet is dismissed first. The listener then gets the tapped view and tells the
        // choice apart by its id.
        View.OnClickListener choice = v -> {
            dismiss();
            onClickListener.onClick(v);
        };
        findViewById(R.id.tv_uploadImage).setOnClickListener(choice);
        findViewById(R.id.tv_uploadVideo).setOnClickListener(choice);
        findViewById(R.id.tv_shootVideo).setOnClickListener(choice);
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
    }
}
