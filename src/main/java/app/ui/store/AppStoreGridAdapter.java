/*
 * Grid adapter that renders each AppInfo from list_appstore1 with its name, a Glide-loaded icon
 * and an install button, recycling views through a GridViewHolder kept in the tag. Each bind
 * attaches a new PlayStoreClickListener for that position. On click the listener reads the store
 * url from this adapter's apps list and launches it through the activity returned by getActivity.
 */
package app.ui.store;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.model.store.AppInfo;
import tvremote.hdvideodownloader.R;

public class AppStoreGridAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<AppInfo> apps = new ArrayList<>();

    public AppStoreGridAdapter(Activity activity, ArrayList<AppInfo> items) {
        this.activity = activity;
        this.apps = items;
        new SparseBooleanArray(apps.size());
    }

    /**
     * Static accessor that PlayStoreClickListener uses to reach the host activity for
     * startActivity and the Toast.
     */
    public static Activity getActivity(AppStoreGridAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not survive list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridViewHolder gridViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.list_appstore1, parent, false);
            gridViewHolder = new GridViewHolder();
            gridViewHolder.logo = (ImageView) convertView.findViewById(R.id.imglogo);
            gridViewHolder.name = (TextView) convertView.findViewById(R.id.txtname);
            // The install button is kept in the holder so every bind can rewire its click
            // listener.
            gridViewHolder.installButton = (TextView) convertView.findViewById(R.id.tv_install);

            convertView.setTag(gridViewHolder);
        } else {
            // view already defined, retrieve view holder
            gridViewHolder = (GridViewHolder) convertView.getTag();
        }

        gridViewHolder.name.setText(apps.get(position).name);
        gridViewHolder.name.setSelected(true);

        Glide
                .with(activity).load(apps.get(position).iconUrl).placeholder(R.mipmap.ic_launcher)
                .into(gridViewHolder.logo);

        // A new listener is set on every bind and replaces the one left from the view's previous
        // position. A recycled button therefore always opens the app now shown; for example, a
        // view moved from position 0 to 7 then opens apps.get(7).
        gridViewHolder.installButton.setOnClickListener(new PlayStoreClickListener(this, position));

        return convertView;
    }

    static class GridViewHolder {
        public ImageView logo;
        public TextView name;
        public TextView installButton;
    }


}
