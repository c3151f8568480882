/*
 * Feeds an array of ringtone names to a list view, one row per name, showing the name in the row's
 * tone text view; each position serves as both item and id.
 */
package com.garvirio.donttouchmycellphone;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RingtoneAdapter extends BaseAdapter {

    String[] result;
    Context context;
    String[] RingTones;
    /**
     * Static, so it is shared by all instances and replaced by each new adapter.
     */
    private static LayoutInflater inflater = null;
	
    public static class Holder {
		TextView ringtone;
		RelativeLayout rel;
	}

	public RingtoneAdapter(Activity activity, String[] RingTones) {
		context = activity;
		this.RingTones = RingTones;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return RingTones.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the name.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder=new Holder();
		View rowView;
		// Inflates a new row on every call; convertView is not reused and the Holder is not kept
		// on the row.
		rowView = inflater.inflate(R.layout.ringtone_items, null);
		holder.ringtone = rowView.findViewById(R.id.tone);
		holder.rel = rowView.findViewById(R.id.rel_item);
		holder.ringtone.setText("" +RingTones[position]);
		return rowView;
	}
}
