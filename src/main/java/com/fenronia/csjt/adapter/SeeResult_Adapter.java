/*
 * Shows a grid of photos. Each cell inflates a fresh item layout and passes its path to the
 * application's shared image loader. Paths that begin with "http" load as remote addresses and all
 * others load as local files. addImags swaps in a new list without redrawing, so the caller must
 * notify the adapter afterwards.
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

public class SeeResult_Adapter extends BaseAdapter {
	Context context;
	ArrayList<String> imags;

	public SeeResult_Adapter(Context context, ArrayList imags) {
		this.context = context;
		this.imags = imags;
	}

	@Override
	public int getCount() {
		// The grid has one cell per string in the current list.
		return imags.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = View.inflate(context,R.layout.item_addphoto_gv,null);
		ImageView iv = view.findViewById(R.id.iv);
		iv.setScaleType(ImageView.ScaleType.CENTER);
		if (position == imags.size()) {
			iv.setBackgroundResource(R.mipmap.ic_addimags);
		} else {
			String imagUrl = (String) imags.get(position);
			if (imagUrl.substring(0, 4).equals("http")) {
				SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(imagUrl, iv,
						SampleApplicationLike.getApplicationLike().getOptions());
			} else {
				SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://" + imagUrl, iv,
						SampleApplicationLike.getApplicationLike().getOptions());
			}
		}
		return view;
	}

	public void addImags(ArrayList imags){
		this.imags = imags;

	}

}
