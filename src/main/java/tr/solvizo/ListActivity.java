/*
 * Shows a scrollable list of 114 titles, each paired by index with an mp3 file name, and opens the
 * player for the tapped one. On creation it fills the shared lists in MAMConstant, copies the
 * bundled icons asset folder into the app's data directory unless a file named by
 * MAMConstant.DATABASE_NAME is already there, and sets up ads and default preferences. It then
 * binds the list and scrolls to the title saved in a preference. A tap stops the current player,
 * writes the chosen title and file name into MAMConstant's static fields and starts
 * PlayerActivity. Ads load only while the saved ads-removed flag is false, and the delayed
 * interstitial show is cancelled in onDestroy.
 */
package tr.solvizo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.controller.MainAdapter;
import com.controller.Player;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.model.MAMConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ListActivity extends Activity {
	
	/**
	 * Created in loadFacebookInterstitialAd and left null while ads are removed; the delayed show
	 * and onDestroy both check for null before using it.
	 */
	private InterstitialAd facebookInterstitialAd;
	/**
	 * The handler is static and created when the class loads, so each activity tags the callbacks
	 * that it posts with itself.
	 */
	private static final Handler handler = new Handler();
	
	/**
	 * Built over MAMConstant.sureAdi, so a list position is also an index into both sureAdi and
	 * sureNo.
	 */
	MainAdapter adapter;
	ListView listViewMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initAppConfig runs, because that method looks up the
		// banner view inside this content view.
		setContentView(R.layout.activity_main_list);
				
		// Runs before the adapter is built below, because the adapter is handed the list that this
		// call clears and refills.
		mainList();
		
		// Besides copying, this call sets MAMConstant.DATABASE_INTERNAL_PATH, so that shared path
		// is set on every creation of this activity.
		copyAssetFolderToInternal();
		initAppConfig();
		
		listViewMain = (ListView) findViewById(R.id.listViewMain);
		adapter = new MainAdapter(ListActivity.this, MAMConstant.sureAdi);
		listViewMain.setAdapter(adapter);
		
		listViewMain.setOnItemClickListener(listenerListView);
		
		// The preference keyed by the package name holds the last title; null or "yeni" (in any
		// letter case) skips both the scroll and the toast.
		String lastSureName = MAMConstant.getPrefText(getPackageName(), getApplicationContext());
		if(lastSureName != null && !lastSureName.equalsIgnoreCase("yeni")) {
			// The scroll target is the title's index plus one. A title at index 4 scrolls to
			// position 5, and a title missing from the list makes indexOf return -1, so position
			// 0.
			final int selectedSureId = MAMConstant.sureAdi.indexOf(lastSureName) + 1;
			// Posting to the view's queue runs the scroll after onCreate returns, once the list
			// has had a chance to lay out the adapter's rows.
			listViewMain.post(new Runnable() {
		        @Override
		        public void run() {
		        	listViewMain.smoothScrollToPosition(selectedSureId);
		        }
		    });
			Toast.makeText(getApplicationContext(), getString(R.string.last_listened) + " " + lastSureName, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Reads the ads-removed flag and, when ads are allowed, starts the banner and the
	 * interstitial; afterwards it writes default font size and font type for any preference still
	 * holding "yeni".
	 */
	private void initAppConfig() {
		// Copied into the static field before the check, so the shared flag matches the stored
		// value for the rest of this run.
		MAMConstant.areAdsRemoved = MAMConstant.getBooleanValue("areAdsRemoved", getApplicationContext());
		if (!MAMConstant.areAdsRemoved) {
			// The ads library is initialized before any ad request is built or loaded below.
			MobileAds.initialize(this, getString(R.string.admobAppId));
			// Any exception here, such as the banner view not being found in this layout, is
			// printed and swallowed so onCreate carries on without ads.
			try {
				AdView adView = (AdView) findViewById(R.id.adViewPlayerActivity);
				AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("BD4A5AF6FCA9B19F30D65C6D04A41047").build();
				adView.loadAd(adRequest);
				
				// Registers a test device with the interstitial library before the interstitial is
				// created.
				AdSettings.addTestDevice("5gyOk/V9kDqI8OTr/xC1QcMj+1I=");
				loadFacebookInterstitialAd();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		// A stored "yeni" is replaced with MAMConstant.TV_DEFAULT_FONT_SIZE written as text.
		// Unlike the restore in onCreate, there is no null check, so this relies on getPrefText
		// returning non-null for this key.
		if(MAMConstant.getPrefText("textViewFontSize", getApplicationContext()).equalsIgnoreCase("yeni")) {
			MAMConstant.putPrefText("textViewFontSize", String.valueOf(MAMConstant.TV_DEFAULT_FONT_SIZE), getApplicationContext());
		}
		
		if(MAMConstant.getPrefText("selectedFontType", getApplicationContext()).equalsIgnoreCase("yeni")) {
			// Index 1 selects the second entry, so the font_type array must hold at least two
			// items.
			String[] fontTypeList = getResources().getStringArray(R.array.font_type);
			MAMConstant.putPrefText("selectedFontType", fontTypeList[1], getApplicationContext());
		}
	}
	
	/**
	 * Each call builds a new interstitial, attaches the listener, starts an asynchronous load and
	 * schedules the show check, which runs later whatever the load's outcome.
	 */
	public void loadFacebookInterstitialAd() {
		facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebookFullPage));
	    facebookInterstitialAd.setAdListener(facebookListenerInterstitial);
	    facebookInterstitialAd.loadAd();
	    
	    showFullPageAdWithDelay();
	}
	
	private void showFullPageAdWithDelay() {
		// Tagged with this activity as the token and due 3000 ms after now on the uptime clock,
		// which does not advance in deep sleep. At that moment the ad is shown only if it has
		// loaded and is not invalidated; otherwise nothing happens.
		handler.postAtTime(new Runnable() {
		    public void run() {
		    	if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
		    		if(facebookInterstitialAd.isAdInvalidated()) {
		    			return;
		    		}
		    		
		    		facebookInterstitialAd.show();
				}
		    }
		}, this, SystemClock.uptimeMillis() + 3000L);
	}
	
	/**
	 * Every callback is empty, so a load that finishes after the three-second check, an error or a
	 * dismissal leads to no further action here.
	 */
	private InterstitialAdListener facebookListenerInterstitial = new InterstitialAdListener() {
		
		@Override
		public void onError(Ad ad, AdError adError) {}
		
		@Override
		public void onAdLoaded(Ad ad) {}
		
		@Override
		public void onAdClicked(Ad ad) {}
		
		@Override
		public void onInterstitialDismissed(Ad ad) {}
		
		@Override
		public void onInterstitialDisplayed(Ad ad) {}
		
		@Override
		public void onLoggingImpression(Ad ad) {}
	};
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The interstitial is destroyed with the activity, and a delayed show that this activity
		// posted is removed.
		handler.removeCallbacksAndMessages(this);
		if (facebookInterstitialAd != null) {
	    	facebookInterstitialAd.destroy();
	    }
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the settings item is handled here; every other id is passed to the base class.
		switch (item.getItemId()) {
		case R.id.settings:
			setting();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Handles a row tap by stopping playback, storing the chosen entry in shared static fields and
	 * starting PlayerActivity.
	 */
	AdapterView.OnItemClickListener listenerListView = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			// The title comes from the adapter's item at the tapped position, converted with
			// toString.
			String value = parent.getItemAtPosition(position).toString();
			
			// Playback is stopped before the shared play fields are overwritten.
			Player.stopPlayer(getApplicationContext());
			
			MAMConstant.play_title = value;
			// The same position in sureNo gives the file name: position 0 pairs the first title
			// with "001.mp3". This holds only because mainList fills both lists in the same order.
			MAMConstant.play_url = MAMConstant.sureNo.get(position);
			Intent intent = new Intent(ListActivity.this, PlayerActivity.class);
			startActivity(intent);
		}
	};

	private void setting() {
		Intent intent = new Intent(ListActivity.this, AppSetting.class);
		startActivity(intent);
	}

	/**
	 * Clears both shared lists first, so another onCreate, such as after a rotation, does not
	 * append duplicates. It then adds 114 pairs in order: sureNo gets "001.mp3" to "114.mp3", and
	 * sureAdi gets the string resource at the same index.
	 */
	private void mainList() {
		MAMConstant.sureNo.clear();
		MAMConstant.sureAdi.clear();

		MAMConstant.sureNo.add("001.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.fatiha01));
		MAMConstant.sureNo.add("002.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.bakara02));
		MAMConstant.sureNo.add("003.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.aliimran03));
		MAMConstant.sureNo.add("004.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.nisa04));
		MAMConstant.sureNo.add("005.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.maide05));
		MAMConstant.sureNo.add("006.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.enam06));
		MAMConstant.sureNo.add("007.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.araf07));
		MAMConstant.sureNo.add("008.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.enfal08));
		MAMConstant.sureNo.add("009.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.tevbe09));
		MAMConstant.sureNo.add("010.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.yunus10));
		MAMConstant.sureNo.add("011.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.hud11));
		MAMConstant.sureNo.add("012.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.yusuf12));
		MAMConstant.sureNo.add("013.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.rad13));
		MAMConstant.sureNo.add("014.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.ibrahim14));
		MAMConstant.sureNo.add("015.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.hicr15));
		MAMConstant.sureNo.add("016.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.nahl16));
		MAMConstant.sureNo.add("017.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.isra17));
		MAMConstant.sureNo.add("018.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.kehf18));
		MAMConstant.sureNo.add("019.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.meryem19));
		MAMConstant.sureNo.add("020.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.taha20));
		MAMConstant.sureNo.add("021.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.enbiya21));
		MAMConstant.sureNo.add("022.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.hac22));
		MAMConstant.sureNo.add("023.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.muminun23));
		MAMConstant.sureNo.add("024.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.nur24));
		MAMConstant.sureNo.add("025.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.furkan25));
		MAMConstant.sureNo.add("026.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.suara26));
		MAMConstant.sureNo.add("027.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.neml27));
		MAMConstant.sureNo.add("028.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.kasas28));
		MAMConstant.sureNo.add("029.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.ankebut29));
		MAMConstant.sureNo.add("030.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.rum30));
		MAMConstant.sureNo.add("031.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.lokman31));
		MAMConstant.sureNo.add("032.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.secde32));
		MAMConstant.sureNo.add("033.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.ahzab33));
		MAMConstant.sureNo.add("034.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.sebe34));
		MAMConstant.sureNo.add("035.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.fatir35));
		MAMConstant.sureNo.add("036.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.yasin36));
		MAMConstant.sureNo.add("037.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.saffat37));
		MAMConstant.sureNo.add("038.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.sad38));
		MAMConstant.sureNo.add("039.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.zumer39));
		MAMConstant.sureNo.add("040.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.mumin40));
		MAMConstant.sureNo.add("041.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.fussilet41));
		MAMConstant.sureNo.add("042.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.sura42));
		MAMConstant.sureNo.add("043.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.zuhruf43));
		MAMConstant.sureNo.add("044.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.duhan44));
		MAMConstant.sureNo.add("045.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.casiye45));
		MAMConstant.sureNo.add("046.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.ahkaf46));
		MAMConstant.sureNo.add("047.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.muhammed47));
		MAMConstant.sureNo.add("048.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.fetih48));
		MAMConstant.sureNo.add("049.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.hucurat49));
		MAMConstant.sureNo.add("050.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.kaf50));
		MAMConstant.sureNo.add("051.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.zariyat51));
		MAMConstant.sureNo.add("052.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.tur52));
		MAMConstant.sureNo.add("053.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.necm53));
		MAMConstant.sureNo.add("054.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.kamer54));
		MAMConstant.sureNo.add("055.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.rahman55));
		MAMConstant.sureNo.add("056.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.vakia56));
		MAMConstant.sureNo.add("057.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.hadid57));
		MAMConstant.sureNo.add("058.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.mucadele58));
		MAMConstant.sureNo.add("059.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.hasr59));
		MAMConstant.sureNo.add("060.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.mumtehine60));
		MAMConstant.sureNo.add("061.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.saf61));
		MAMConstant.sureNo.add("062.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.cuma62));
		MAMConstant.sureNo.add("063.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.munafikun63));
		MAMConstant.sureNo.add("064.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.tegabun64));
		MAMConstant.sureNo.add("065.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.talak65));
		MAMConstant.sureNo.add("066.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.tahrim66));
		MAMConstant.sureNo.add("067.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.mulk67));
		MAMConstant.sureNo.add("068.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.kalem68));
		MAMConstant.sureNo.add("069.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.hakka69));
		MAMConstant.sureNo.add("070.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.mearic70));
		MAMConstant.sureNo.add("071.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.nuh71));
		MAMConstant.sureNo.add("072.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.cin72));
		MAMConstant.sureNo.add("073.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.muzzemmil73));
		MAMConstant.sureNo.add("074.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.muddessir74));
		MAMConstant.sureNo.add("075.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.kiyamet75));
		MAMConstant.sureNo.add("076.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.insan76));
		MAMConstant.sureNo.add("077.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.murselat77));
		MAMConstant.sureNo.add("078.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.nebe78));
		MAMConstant.sureNo.add("079.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.naziat79));
		MAMConstant.sureNo.add("080.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.abese80));
		MAMConstant.sureNo.add("081.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.tekvir81));
		MAMConstant.sureNo.add("082.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.infitar82));
		MAMConstant.sureNo.add("083.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.mutaffifin83));
		MAMConstant.sureNo.add("084.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.insikak84));
		MAMConstant.sureNo.add("085.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.buruc85));
		MAMConstant.sureNo.add("086.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.tarik86));
		MAMConstant.sureNo.add("087.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.ala87));
		MAMConstant.sureNo.add("088.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.gasiye88));
		MAMConstant.sureNo.add("089.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.fecr89));
		MAMConstant.sureNo.add("090.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.beled90));
		MAMConstant.sureNo.add("091.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.sems91));
		MAMConstant.sureNo.add("092.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.leyl92));
		MAMConstant.sureNo.add("093.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.duha93));
		MAMConstant.sureNo.add("094.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.insirah94));
		MAMConstant.sureNo.add("095.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.tin95));
		MAMConstant.sureNo.add("096.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.alak96));
		MAMConstant.sureNo.add("097.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.kadir97));
		MAMConstant.sureNo.add("098.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.beyyine98));
		MAMConstant.sureNo.add("099.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.zilzal99));
		MAMConstant.sureNo.add("100.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.adiyat100));
		MAMConstant.sureNo.add("101.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.karia101));
		MAMConstant.sureNo.add("102.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.tekasur102));
		MAMConstant.sureNo.add("103.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.asr103));
		MAMConstant.sureNo.add("104.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.humeze104));
		MAMConstant.sureNo.add("105.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.fil105));
		MAMConstant.sureNo.add("106.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.kureys106));
		MAMConstant.sureNo.add("107.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.maun107));
		MAMConstant.sureNo.add("108.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.kevser108));
		MAMConstant.sureNo.add("109.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.kafirun109));
		MAMConstant.sureNo.add("110.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.nasr110));
		MAMConstant.sureNo.add("111.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.tebbet111));
		MAMConstant.sureNo.add("112.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.ihlas112));
		MAMConstant.sureNo.add("113.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.felak113));
		MAMConstant.sureNo.add("114.mp3");
		MAMConstant.sureAdi.add(getResources().getString(R.string.nas114));
	}
	
	/**
	 * Copies the icons asset folder only when the file named by MAMConstant.DATABASE_NAME is
	 * absent from the destination; the path is published to MAMConstant even when no copy happens.
	 */
	private void copyAssetFolderToInternal() {
		// The destination is the icons folder in the app's own data directory.
		String destPath = getApplicationInfo().dataDir + "/icons";
		MAMConstant.DATABASE_INTERNAL_PATH = destPath;
	    if (!(new File(destPath + "/" + MAMConstant.DATABASE_NAME)).exists()) {
	    	copyAssetFolder(getAssets(), "icons", destPath);
	    	try{
	    		// After a copy, kkhq.png is removed from the destination folder, and any exception
	    		// from the delete is ignored.
	    		File file = new File(destPath +"/kkhq.png");
	    		file.delete();
	    	}catch(Exception ex) {	}
	    }
	}
	
	/**
	 * Recursively mirrors an asset folder into toPath and returns true only if every file below it
	 * copied without an exception.
	 */
	private static boolean copyAssetFolder(AssetManager assetManager, String fromAssetPath, String toPath) {
	    try {
	        // Lists the names directly inside the asset folder, not full paths, so each name is
	        // joined to both the asset path and the target path below.
	        String[] files = assetManager.list(fromAssetPath);
	        // Creates the target folder and any missing parents before its children are written
	        // into it.
	        new File(toPath).mkdirs();
	        // Starts true and is ANDed with each child's result, so one failed file makes the
	        // whole result false while copying goes on for the remaining entries.
	        boolean res = true;
	        for (String file : files) {
	            // entries with a dot are treated as files, the rest as subfolders
	            if (file.contains(".")) {
	                res &= copyAsset(assetManager,  fromAssetPath + "/" + file, toPath + "/" + file);
	            } else {
	                res &= copyAssetFolder(assetManager, fromAssetPath + "/" + file, toPath + "/" + file);
	            }
	        }
	        return res;
	    } catch (Exception e) {
	        // A failure such as a failed listing reports false for this folder and skips every
	        // entry inside it.
	        e.printStackTrace();
	        return false;
	    }
	}

	/**
	 * Copies a single asset to toPath, replacing any existing file there, and returns true only
	 * when every step completes; an exception is printed and reported as false.
	 */
	private static boolean copyAsset(AssetManager assetManager, String fromAssetPath, String toPath) {
	    try {
	        InputStream in = assetManager.open(fromAssetPath);
	        (new File(toPath)).createNewFile();
	        OutputStream out = new FileOutputStream(toPath);
	        // copyFile leaves both streams open, so they are closed here once it returns.
	        copyFile(in, out);
	        in.close();
	        // Buffered bytes are flushed before the file is closed.
	        out.flush();
	        out.close();
	        return true;
	    } catch(Exception e) {
	        e.printStackTrace();
	        return false;
	    }
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1 at end of stream, writing only the bytes
	 * actually read each time: a 2500-byte asset is written as 1024, 1024 and 452 bytes.
	 */
	private static void copyFile(InputStream in, OutputStream out) throws IOException {
	    byte[] buffer = new byte[1024];
	    int read;
	    while((read = in.read(buffer)) != -1) {
	      out.write(buffer, 0, read);
	    }
	}
}
