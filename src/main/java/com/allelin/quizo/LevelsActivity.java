/*
 * Fragment that lists the levels from the database, sums their scores into the title bar, and
 * reacts to a tap on a level. An open level replaces this fragment with LogosActivity on the back
 * stack, and a locked level shakes and shows a toast with how many more logos to solve. The db
 * connection and both cursors are opened in onCreateView and stay open while the view lives,
 * because the click handler reads cAll. They are closed in onDestroyView. The back button finishes
 * the host activity instead of popping the back stack.
 */
package com.allelin.quizo;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class LevelsActivity extends Fragment {
	
	
    /**
     * Each constant serves both as a cursor column name for getColumnIndex and as the key in the
     * row maps.
     */
    static final String KEY_ID = "_leid";
    static final String KEY_COUNTRY = "le_country"; 
    static final String KEY_FLAG = "le_flag";
    static final String KEY_OPEN = "le_open";
    static final String KEY_FLAG_SDCARD = "le_flag_sdcard";
    static final String KEY_LEVEL_SCORE = "level_score";
    static final String KEY_LOGOS_COUNT = "logos_count";
    static final String KEY_COMPLETED_LOGOS_COUNT = "completed_logos_count";
    
    int minimunCompleted = 2;
    int totalScore = 0;
    
	DAO db;
	Cursor c;
	Cursor cAll;
	ListView levelsGrid;
	ArrayList<HashMap<String, String>> levelsArray;
	HashMap<String, String> map;
	LevelsAdapter adapter;
	
	Toast toast;
	RelativeLayout llLayout;
	
	public LevelsActivity() { }

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		 // The layout is inflated without attaching it to container, because the fragment returns
		 // it and the fragment manager attaches it.
		 llLayout = (RelativeLayout) inflater.inflate(R.layout.activity_levels, container, false);
		 // Instanciate db
		 db = new DAO(getActivity());
		 db.open();
		 c = db.getLevels();
		 cAll = db.getStatsLogosAndMedals();
		 // The view is made again when the back stack pops to this list, so the sum starts over.
		 totalScore = 0;
		 // With an empty levels cursor, the list gets no adapter and no click listener, and the
		 // score shows 0.
		 if (c.getCount() != 0) {
			 levelsArray = new ArrayList<HashMap<String, String>>();
			 // Mencari dan memasukkan ke arraylist untuk list view
			 levelsGrid = (ListView) llLayout.findViewById(R.id.levelsGrid);
		     // The do-while reads the row the cursor is on before its first moveToNext, so
		     // getLevels must return the cursor on its first row.
		     do {
		    	 // Level scores add up as rows are read, e.g. 10, 0 and 25 give 35.
		    	 totalScore += c.getInt(c.getColumnIndex(KEY_LEVEL_SCORE));
		    	 map = new HashMap<String, String>();
		         // Every value is stored as a string, so the open flag is later compared with "1"
		         // and the id is parsed back with Integer.parseInt.
		         map.put(KEY_ID, String.valueOf(c.getInt(c.getColumnIndex(KEY_ID))));
		         map.put(KEY_COUNTRY, c.getString(c.getColumnIndex(KEY_COUNTRY)));
		         map.put(KEY_FLAG, c.getString(c.getColumnIndex(KEY_FLAG)));
		         map.put(KEY_OPEN, String.valueOf(c.getInt(c.getColumnIndex(KEY_OPEN))));
		         map.put(KEY_FLAG_SDCARD, String.valueOf(c.getInt(c.getColumnIndex(KEY_FLAG_SDCARD))));
		         map.put(KEY_LEVEL_SCORE, String.valueOf(c.getInt(c.getColumnIndex(KEY_LEVEL_SCORE))));
		         map.put(KEY_LOGOS_COUNT, String.valueOf(c.getInt(c.getColumnIndex(KEY_LOGOS_COUNT))));
		         map.put(KEY_COMPLETED_LOGOS_COUNT, String.valueOf(c.getInt(c.getColumnIndex(KEY_COMPLETED_LOGOS_COUNT))));
                 levelsArray.add(map);
		     } while (c.moveToNext());
		     adapter = new LevelsAdapter(getActivity(), levelsArray);
		     levelsGrid.setAdapter(adapter);
		     
		     // When item Grid View is selected
		     levelsGrid
		             .setOnItemClickListener(new AdapterView.OnItemClickListener()
		             {
		                     @Override
	                         public void onItemClick(AdapterView<?> parent,
	                                         View view, int position, long id)
		                    {
		                             // Get position data
		                             map = levelsArray.get(position);
		                             // Only an open value of exactly "1" opens the level; any
		                             // other value takes the locked path.
		                             if (map.get(KEY_OPEN).equals("1")) {		                             
			                             Bundle args = new Bundle();
			                             args.putInt("LevelId", Integer.parseInt(map.get(KEY_ID)));
			                             LogosActivity logoFrag = new LogosActivity();
			                             logoFrag.setArguments(args);
			                             FragmentTransaction ft = getFragmentManager().beginTransaction();
			                             // Because the replace goes on the back stack, the host's
			                             // onBackPressed pops it and returns to this list.
			                             ft.replace(R.id.tempatFragment, logoFrag).addToBackStack(null);
		                   			 	 ft.commit();
		                             } else {
		                            	 Animation animShake = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.shake);
		                            	 view.startAnimation(animShake);
		                            	 LayoutInflater inflater = getActivity().getLayoutInflater();
		                            	 View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) llLayout.findViewById(R.id.custom_toast_layout_id));
		                            	 TextView text = (TextView) layout.findViewById(R.id.text);
		                            	 int logosToUnlocked = 0;
		                            	 
		                            	 // cAll is read at its current row and gives the count of
		                            	 // solved logos over all levels.
		                            	 int completedLogosAll = cAll.getInt(cAll.getColumnIndex(KEY_COMPLETED_LOGOS_COUNT));
		                            	 
			                             // The position picks the solved-logo threshold for
			                             // positions 1 to 19. For example, position 3 needs 60,
			                             // and with 45 solved the toast says "solve 15 more
			                             // logos". Other positions keep 0.
			                             if (position == 1){
			                             	logosToUnlocked = 20;
			                             }
			                             else if (position == 2){
			                             	logosToUnlocked = 40;
			                             }
			                             else if (position == 3){
			                            	logosToUnlocked = 60;
			                             }
			                             else if (position == 4){
			                            	logosToUnlocked = 80;
			                             }
			                             else if (position == 5){
			                            	 logosToUnlocked = 110;
			                             }
			                             else if (position == 6){
			                            	 logosToUnlocked = 140;
			                             }
			                             else if (position == 7){
			                            	 logosToUnlocked = 170;
			                             }
			                             else if (position == 8){
			                            	 logosToUnlocked = 200;
			                             }
			                             else if (position == 9){
			                            	 logosToUnlocked = 230;
			                             }
			                             else if (position == 10){
			                            	 logosToUnlocked = 270;
			                             }
			                             else if (position == 11){
			                            	 logosToUnlocked = 310;
			                             }
			                             else if (position == 12){
			                            	 logosToUnlocked = 350;
			                             }
			                             else if (position == 13){
			                            	 logosToUnlocked = 390;
			                             }
			                             else if (position == 14){
			                            	 logosToUnlocked = 430;
			                             }
			                             else if (position == 15){
			                            	 logosToUnlocked = 480;
			                             }
			                             else if (position == 16){
			                            	 logosToUnlocked = 530;
			                             }
			                             else if (position == 17){
			                            	 logosToUnlocked = 580;
			                             }
			                             else if (position == 18){
			                            	 logosToUnlocked = 630;
			                             }
			                             else if (position == 19){
			                            	 logosToUnlocked = 680;
			                             }
			                             
			                             // Position 20 gets only the shake animation and no toast.
			                             if (position != 20) {
			                            	 int logosToCompleted = logosToUnlocked - completedLogosAll;
			                            	 text.setText("To unlock, solve " + logosToCompleted + " more logos !");
			                            	 // Cancel if Toast have not gone yet
			                            	 if (toast != null) { toast.cancel(); }
		                	            	 // A new toast is built only when none exists yet or
		                	            	 // the previous toast's view is no longer shown.
		                	            	 if (toast == null || toast.getView().isShown() == false) {
		                	            		 toast = new Toast(getActivity().getApplicationContext());
			                                	 toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
			         		                     toast.setDuration(500);
			         		                     toast.setView(layout);
			         		                     toast.show();
			                            	 }
			                             }
		                             }
	                        	}
	                     });
		 }
		 RelativeLayout layout = (RelativeLayout) llLayout.findViewById(R.id.titleBar);
		 // The font is loaded from assets again each time the view is created.
		 Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/FRADMCN.TTF");
		 TextView scoreTitle = (TextView) layout.findViewById(R.id.scoreTitle);
		 scoreTitle.setTypeface(tf);

		 TextView scoreValue = (TextView) layout.findViewById(R.id.scoreValue);
		 scoreValue.setTypeface(tf);
		 // This shows the sum built in the loop above.
		 scoreValue.setText(String.valueOf(totalScore));
		 
		 ImageButton back = (ImageButton) layout.findViewById(R.id.back);
         back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
            	// Finishing the host here bypasses the host's onBackPressed, so no MainActivity
            	// intent is started from this button.
            	getActivity().finish();
            }
    	});
         
         return llLayout;
	}

	// onCreateView opens these again each time the list is shown.
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Closing here, not right after the list is built, keeps cAll readable by the locked-level
		// click handler for as long as the list is on screen.
		c.close();
		cAll.close();
		db.close();
	}
}
