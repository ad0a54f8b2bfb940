package app.downloads;

import tvremote.hdvideodownloader.AllDownloaderMain;

public class MainCountdownCallback extends b.f.b.a.a.b_2 {
    public final AllDownloaderMain activity;

    public MainCountdownCallback(AllDownloaderMain activity) {
        this.activity = activity;
    }

    /**
     * a() requests a banner load, while e() and d() do nothing.
     */
    public void a() {
        AllDownloaderMain.loadBannerRequest(this.activity);
    }

    public void e() {
    }

    public void d() {
    }
}
