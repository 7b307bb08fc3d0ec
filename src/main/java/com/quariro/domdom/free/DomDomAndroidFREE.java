package com.quariro.domdom.free;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.quariro.domdom.Game;

public class DomDomAndroidFREE extends AndroidApplication {
	/** The view to show the ad. */
	protected AdView adView;
	
	/** The handler to show/hide ads. */
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the activity, so ad
	 * visibility changes run on the UI thread. Codes other than SHOW_ADS and HIDE_ADS are ignored.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_ADS:
				adView.setVisibility(View.VISIBLE);
				break;
			case HIDE_ADS:
				adView.setVisibility(View.GONE);
				break;
			}
		}
	};
	
	@Override
	public void onCreate(Bundle SavedInstanceState) {
		super.onCreate(SavedInstanceState);
		
		//RelativeLayout view aufbauen
		RelativeLayout layout = new RelativeLayout(this);
		
		//remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		//remove notification bar
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				  WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		//create a configuration
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Two samples of multisampling; libGDX renders with GL ES 2.0.
		cfg.numSamples = 2;
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
				
		//create Game and attach to View
		View gameView = initializeForView(new Game(false, false), cfg);
			
		//create the AdMob
		this.adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		AdRequest request = new AdRequest();
		adView.loadAd(request);
		
		// The game view is added first so the ad, a later child, draws on top of it.
		layout.addView(gameView); // Add libgdx view
		
		RelativeLayout.LayoutParams adParams = 
		    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
		                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		
		// The ad is anchored to the bottom-right corner of the screen.
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(adView, adParams); // Add ad
		
		setContentView(layout);
		
		
		
	}
	
	/**
	 * Back presses are consumed, so the back key never finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		return;
	}
}
