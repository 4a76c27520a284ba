/*
 * Fills an AdapterView with one row per integer in the caller's list. Each row shows the static
 * MainActivity bitmap in one image view. Picasso loads the integer, used as a drawable resource
 * id, into the other image view.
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

import java.util.ArrayList;

public class FramelayoutAdapter extends BaseAdapter {

    ArrayList<Integer> collage;
    ImageView image_main,image_edit;
    Context context;
    private LayoutInflater inflater;


    /**
     * Stores the caller's list by reference, not by copy. Later edits to it show up once the
     * adapter's data-changed notification is sent.
     */
    public FramelayoutAdapter(Context context, ArrayList<Integer> collage) {
        this.context = context;
        this.collage = collage;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return collage.size();
    }

    @Override
    public Object getItem(int position) {
        return collage.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift if the list is reordered or items are
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated. Both images are set again every time because a recycled
        // row still shows the previous position's content.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.edit_framitem,parent,false);
        }
        image_main = convertView.findViewById(R.id.icon_main_edit);
        image_edit = convertView.findViewById(R.id.image_edit);
        image_main.setImageBitmap(MainActivity.bitmap);
        Picasso.get().load(collage.get(position)).into(image_edit);

        System.gc();
        return convertView;
    }
}
