// Small working replacement for UniversalVideoView's controller (no registry serves it): a title
// and a full-screen switch over the video view.
package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Only a title and a full-screen button are built here, while the library's controller also offers
 * play, pause and seek controls.
 */
public class UniversalMediaController extends FrameLayout {
    UniversalVideoView videoView;
    private final TextView title;
    public final Button fullscreenButton;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = new Button(context);
        fullscreenButton.setText("Full screen");
        fullscreenButton.setOnClickListener(v -> videoView.setFullscreen(!videoView.isFullscreen()));
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
