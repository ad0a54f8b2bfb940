/*
 * List adapter that draws list_appstore_splace rows from three parallel lists. items only sets the
 * row count, names gives each row's text, and imageUrls gives each row's image, which Glide loads.
 * names and imageUrls must be at least as long as items: with three items but two names, getView
 * for position 2 throws IndexOutOfBoundsException. Row views are recycled through an
 * ImageViewHolder stored in the view tag.
 */
package app.ui.store;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import tvremote.hdvideodownloader.R;

public class ImageListAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<String> items = new ArrayList<String>();
    public ArrayList<String> names = new ArrayList<String>();
    public ArrayList<String> imageUrls = new ArrayList<String>();

    public ImageListAdapter(Activity activity, ArrayList<String> items,
                            ArrayList<String> imageUrl, ArrayList<String> names) {
        this.activity = activity;
        this.items = items;
        this.names = names;
        this.imageUrls = imageUrl;
        LayoutInflater inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        new SparseBooleanArray(this.items.size());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than an element of items, so callers get an Integer
        // back.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        ImageViewHolder holder;
        // A row is inflated only on the first use of a view; later calls reuse the holder from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.list_appstore_splace, parent, false);
            holder = new ImageViewHolder();
            holder.logo = (ImageView) convertView.findViewById(R.id.imglogo);
            holder.name = (TextView) convertView.findViewById(R.id.txtname);

            convertView.setTag(holder);
        } else {
            // view already defined, retrieve view holder
            holder = (ImageViewHolder) convertView.getTag();
        }

        // Same index as imageUrls below, which keeps each row's name and image paired.
        holder.name.setText(names.get(position));

        // The launcher icon stays in place until the URL loads, and a new request on a recycled
        // view replaces the old one.
        Glide
                .with(activity).load(imageUrls.get(position)).placeholder(R.mipmap.ic_launcher)
                .into(holder.logo);
        System.gc();
        return convertView;
    }

    /**
     * Caches a row's image and text views.
     */
    static class ImageViewHolder {
        public ImageView logo;
        public TextView name;
    }
}
