/*
 * Builds grid cells that each show a remote icon loaded with Picasso and a label from
 * Apps.appname1 at the same position, but only while a network is connected or connecting. The
 * number of cells comes from the item-name array passed to the constructor.
 */
package app.zalsabex.ganeshchaturthi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalsabex.ganeshchaturthi.app.Apps;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class Grid_Adapter extends ArrayAdapter<String> {
    Bitmap bitmap;
    private Activity context;
    private String[] imgurl, itemname;

    public Grid_Adapter(Activity context, String[] itemname, String[] imgurl) {
        // The count is itemname.length, so every position from 0 up must also exist in imgurl and
        // in Apps.appname1, which has 61 entries.
        super(context, R.layout.get_right_apps, itemname);

        this.context = context;
        this.imgurl = imgurl;
        this.itemname = itemname;

    }

    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // The recycled view is ignored, so a new row is inflated on every call; with a null root
        // the layout's own root view is returned.
        View rowview = inflater.inflate(R.layout.get_right_apps, null, true);

        ImageView img = rowview.findViewById(R.id.iv_grid);
        TextView itemname = rowview.findViewById(R.id.textview);
        itemname.setTextColor(Color.WHITE);

        // Icon and name are only shown when a network connection is available
        if (isOnline()) {
            try {
                // The load is asynchronous and both callbacks are empty, so the label below is set
                // at once without waiting for the image. An index past an array's end lands in the
                // catch: if position 61 is past imgurl's end, the cell gets neither image nor
                // label.
                Picasso.with(getContext())
                        .load(imgurl[position])
                        .into(img, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                            }
                        });
                itemname.setText(Apps.appname1[position]);
            } catch (Exception e) {
            }
        }
        return rowview;

    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getContext().getSystemService(getContext().CONNECTIVITY_SERVICE);
        // A null active network means offline, and a connection that is still being set up already
        // counts as online.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

}
