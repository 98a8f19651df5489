/*
 * Adapts a list of string maps, one per level, into level_row rows; values are read by
 * LevelsActivity's key constants, and each getView call sets the flag, country, solved/total count
 * and background colour from them.
 */
package com.allelin.quizo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row a level: its flag, country and solved/total logos, open and locked rows in their own colour.
 */
public class LevelsAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<HashMap<String, String>> levels;

	public LevelsAdapter(Context context, ArrayList<HashMap<String, String>> levels) {
		this.context = context;
		this.levels = levels;
	}

	@Override
	public int getCount() {
		return levels.size();
	}

	@Override
	public Object getItem(int position) {
		return levels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is, so every field below is set again on each call;
		// otherwise a fresh row is inflated against the parent without attaching it.
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.level_row, parent, false);
		HashMap<String, String> level = levels.get(position);
		((ImageView) row.findViewById(R.id.flag)).setImageResource(context.getResources()
				.getIdentifier(level.get(LevelsActivity.KEY_FLAG), "drawable", context.getPackageName()));
		((TextView) row.findViewById(R.id.country)).setText(level.get(LevelsActivity.KEY_COUNTRY));
		((TextView) row.findViewById(R.id.progress)).setText(level.get(LevelsActivity.KEY_COMPLETED_LOGOS_COUNT)
				+ "/" + level.get(LevelsActivity.KEY_LOGOS_COUNT));
		// Only the string "1" counts as open; any other value gives the locked colour.
		row.setBackgroundResource(level.get(LevelsActivity.KEY_OPEN).equals("1") ? R.color.level_open
				: R.color.level_locked);
		return row;
	}
}
