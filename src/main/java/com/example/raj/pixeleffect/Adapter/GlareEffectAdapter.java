/*
 * Supplies a fixed set of thirty-two effect thumbnails, held as drawable ids in the collage array,
 * to an AdapterView. Each row reuses the frame item layout but hides the main photo view, so only
 * the thumbnail that Picasso loads is visible. Array order is position order: position 0 shows the
 * first entry, and a selection at position i maps to collage[i].
 */
package com.example.raj.pixeleffect.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.raj.pixeleffect.Activity.MainActivity;
import com.example.raj.pixeleffect.R;
import com.squareup.picasso.Picasso;

public class GlareEffectAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    /**
     * Overwritten on each getView call, so after binding these fields point at the views of the
     * most recently bound row only.
     */
    ImageView image_edit;
    private ImageView image_main;
    /**
     * Drawable resource ids, one per row. getCount, getItem and getView all index this array
     * directly, so a position outside 0 to 31 throws ArrayIndexOutOfBoundsException.
     */
    int collage[] = {
            R.drawable.blackk,
            R.drawable.thumbimage1,
            R.drawable.thumbimage2,
            R.drawable.thumbimage3,
            R.drawable.thumbimage4,
            R.drawable.thumbimage5,
            R.drawable.thumbimage6,
            R.drawable.thumbimage7,
            R.drawable.thumbimage8,
            R.drawable.thumbimage9,
            R.drawable.thumbimage10,
            R.drawable.thumbimage11,
            R.drawable.thumbimage12,
            R.drawable.thumbimage13,
            R.drawable.thumbimage14,
            R.drawable.thumbimage15,
            R.drawable.thumbimage16,
            R.drawable.thumbimage17,
            R.drawable.thumbimage18,
            R.drawable.thumbimage19,
            R.drawable.thumbimage20,
            R.drawable.thumbimage21,
            R.drawable.thumbimage22,
            R.drawable.thumbimage23,
            R.drawable.thumbimage24,
            R.drawable.thumbimage25,
            R.drawable.thumbimage26,
            R.drawable.thumbimage27,
            R.drawable.thumbimage28,
            R.drawable.thumbimage29,
            R.drawable.thumbimage30,
            R.drawable.thumbimage31,
    };

    public GlareEffectAdapter(Context context) {
        this.context = context;
        // inflater service
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return collage.length;
    }

    @Override
    public Object getItem(int i) {
        return collage[i];
    }

    @Override
    public long getItemId(int i) {
        // Using the position as the id holds steady here because the array is never modified.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row keeps its inflated layout, so inflation happens only when the AdapterView
        // has no view to reuse.
        if (convertView == null) {
            // Inflate item view
            convertView = inflater.inflate(R.layout.edit_framitem, parent, false);
        }
        // Locate Views
        image_edit = convertView.findViewById(R.id.image_edit);
        image_main = convertView.findViewById(R.id.icon_main_edit);
        // Hiding the main view leaves just the effect thumbnail in the row. GONE also drops it
        // from layout measurement, so it takes no space.
        image_main.setVisibility(View.GONE);
        image_main.setImageBitmap(MainActivity.bitmap);

        // Load thumbnail
        Picasso.get().load(collage[position]).into(image_edit);
        System.gc();
        return convertView;
    }
}
