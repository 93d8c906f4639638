/*
 * Backs a photo grid. Each list entry becomes a cell that loads its image through the
 * application's shared image loader, and one extra cell after the last entry shows the add-photo
 * icon. Callers swap the list with addImags and must refresh the grid themselves, because no
 * change notification is sent.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.SampleApplicationLike;

import java.util.ArrayList;

public class AddPhotos_Adapter extends BaseAdapter {
    ArrayList<String> imags;
    Context context;

    public AddPhotos_Adapter(Context context, ArrayList imags) {
        this.context = context;
        this.imags = imags;
    }

    @Override
    public int getCount() {
        // One more than the list size, so the add-photo cell exists even when the list is empty;
        // for example, 3 paths give 4 cells.
        return imags.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view1 = View.inflate(context, R.layout.item_addphoto_gv, null);
        ImageView iv = view1.findViewById(R.id.iv);
        iv.setScaleType(ImageView.ScaleType.CENTER);
        // the extra last cell is the "add photo" button
        if (i == imags.size()) {
            iv.setBackgroundResource(R.mipmap.ic_addimags);
        } else {
            String url = imags.get(i);
            if(url.substring(0,4).equals("http")){
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(url, iv, SampleApplicationLike.getApplicationLike().getOptions());
            }else {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://"+url, iv, SampleApplicationLike.getApplicationLike().getOptions());
            }
        }
        return view1;
    }

    public void addImags(ArrayList imags) {
        this.imags = imags;
    }
}
