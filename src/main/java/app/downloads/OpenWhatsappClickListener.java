/*
 * Starts the imported activity from AllDownloaderMain, then calls showFullScreenAd for the same
 * activity, in the same order as OpenVimeoClickListener.
 */
package app.downloads;

import android.content.Intent;
import android.view.View;

import tvremote.hdvideodownloader.AllDownloaderMain;
import tvremote.hdvideodownloader.WhatappIntegration.WhatsappActivity;

public class OpenWhatsappClickListener implements View.OnClickListener {
    public final AllDownloaderMain activity;

    public OpenWhatsappClickListener(AllDownloaderMain activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, WhatsappActivity.class));
        AllDownloaderMain.showFullScreenAd(this.activity);
    }
}
