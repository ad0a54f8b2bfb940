package tvremote.hdvideodownloader;

import a.a.a.n;

import android.os.Bundle;

public class AllDownloadActivity extends n {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_download);

    }
}
