/*
 * Builds a plain list of logo names for the level id given as "LevelId" in the fragment arguments,
 * reading them through DAO and returning a bare ListView as the fragment's view.
 */
package com.allelin.quizo;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists by name the logos of the level given as "LevelId" in its arguments.
 */
public class LogosActivity extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		DAO db = new DAO(getActivity());
		db.open();
		Cursor c = db.getLogos(getArguments().getInt("LevelId"));
		ArrayList<String> names = new ArrayList<String>();
		// getLogos leaves the cursor on its first row, so the loop starts there; for a level with
		// no logos the cursor is already past its end and the list stays empty.
		for (; !c.isAfterLast(); c.moveToNext()) {
			names.add(c.getString(c.getColumnIndex(DAO.KEY_LOGO_NAME)));
		}
		c.close();
		db.close();
		ListView list = new ListView(getActivity());
		list.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, names));
		return list;
	}
}
