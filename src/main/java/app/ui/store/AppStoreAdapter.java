/*
 * ListView adapter that renders each AppInfo as a list_appstore row showing the app name and an
 * icon loaded by Glide. A row view is inflated only when convertView is null; its ViewHolder is
 * cached in the view's tag, so recycled rows skip the findViewById lookups. The list passed in is
 * stored by reference, so later edits to it are what getCount and getView see.
 */
package app.ui.store;

import android.app.Activity;
import android.content.Context;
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

public class AppStoreAdapter extends BaseAdapter {

    public Activity activity;
    /**
     * The empty initial list is always replaced by the constructor argument, so a null argument
     * makes getCount throw.
     */
    public ArrayList<AppInfo> apps = new ArrayList<>();

    public AppStoreAdapter(Activity activity, ArrayList<AppInfo> items) {
        this.activity = activity;
        this.apps = items;
        LayoutInflater inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        new SparseBooleanArray(apps.size());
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
        // Ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.list_appstore, parent, false);
            holder = new ViewHolder();
            holder.logo = (ImageView) convertView.findViewById(R.id.imglogo);
            holder.name = (TextView) convertView.findViewById(R.id.txtname);
            TextView installButton = (TextView) convertView.findViewById(R.id.tv_install);

            convertView.setTag(holder);
        } else {
            // view already defined, retrieve view holder
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(apps.get(position).name);
        // Selecting the TextView is what starts marquee scrolling when its layout uses marquee
        // ellipsize.
        holder.name.setSelected(true);

        // Glide shows the launcher icon until the image arrives and, because it targets the
        // recycled ImageView, replaces any earlier request made on that view.
        Glide
                .with(activity).load(apps.get(position).iconUrl).placeholder(R.mipmap.ic_launcher)
                .into(holder.logo);

        return convertView;
    }

    /**
     * Caches a row's logo and name views so rebinding needs no lookups.
     */
    public class ViewHolder {
        public ImageView logo;
        public TextView name;
    }


}
