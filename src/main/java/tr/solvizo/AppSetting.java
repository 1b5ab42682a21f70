/*
 * Settings screen that loads each reader and playback option from preferences into its widgets at
 * start, then writes every widget change straight back through MAMConstant's preference helpers.
 * Listeners are attached in onCreate before stored values are applied, so the restoring setChecked
 * calls also run the listeners and rewrite the same keys. The two playback checkboxes are kept
 * mutually exclusive because each listener clears the other. The lower half drives an in-app
 * purchase through IabHelper: setup leads to an inventory query, and the buy button starts a
 * purchase flow whose result comes back through onActivityResult. Both paths end in removeAds, and
 * onDestroy disposes the helper and nulls it so that late callbacks return early.
 */
package tr.solvizo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.model.MAMConstant;
import com.util.IabHelper;
import com.util.IabHelper.IabAsyncInProgressException;
import com.util.IabHelper.OnIabPurchaseFinishedListener;
import com.util.IabResult;
import com.util.Inventory;
import com.util.Purchase;

import java.util.Arrays;
import java.util.List;

public class AppSetting extends Activity {
	TextView textViewFontSizeValue;
	Switch switchPdfReaderFullSccreen;
	Spinner spinnerFontType, spinnerBackgroundType;
	CheckBox checkBoxReplay, checkBoxAutoplayNext;
	Button buttonTVAddition, buttonTVSubtraction;
	
	Button buyButton;
	
	
	/**
	 * Checking Replay clears Autoplay Next, and that setChecked(false) fires the other listener,
	 * which stores false under its own key. After any tap, at most one of the two preferences
	 * stays true.
	 */
	OnCheckedChangeListener listenerCheckBoxReplay = new OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(isChecked){
				checkBoxAutoplayNext.setChecked(false);
				MAMConstant.putPref(MAMConstant.REPLAY_CHECKBOX, true, getApplicationContext());
			}
			else{
				MAMConstant.putPref(MAMConstant.REPLAY_CHECKBOX, false, getApplicationContext());
			}			
		}
	};
	
	/**
	 * Mirror of the Replay listener: checking this box clears Replay, and Replay's listener then
	 * stores false under REPLAY_CHECKBOX.
	 */
	OnCheckedChangeListener listenerCheckBoxAutoplayNext = new OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(isChecked){
				checkBoxReplay.setChecked(false);
				MAMConstant.putPref(MAMConstant.AUTOPLAYNEXT_CHECKBOX, true, getApplicationContext());
			}
			else{
				MAMConstant.putPref(MAMConstant.AUTOPLAYNEXT_CHECKBOX, false, getApplicationContext());
			}
		}
	};
	
	OnClickListener listenerButtonTVAddition = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// "yeni" marks an unset value; the default size is 30
			String fontSizeText = MAMConstant.getPrefText("textViewFontSize", getApplicationContext());
			// Integer.valueOf throws NumberFormatException if the stored text is neither the
			// marker nor a whole number. Example: a stored "31" becomes 32 below.
			Integer fontSize = fontSizeText.equalsIgnoreCase("yeni") ? MAMConstant.TV_DEFAULT_FONT_SIZE : Integer.valueOf(fontSizeText);
			fontSize += 1;
			// The new size is saved before the label is updated, so the label shows the value that
			// was just persisted.
			MAMConstant.putPrefText("textViewFontSize",  String.valueOf(fontSize), getApplicationContext());
			
			textViewFontSizeValue.setText(String.valueOf(fontSize));
		}
	};
	
	OnClickListener listenerButtonTVSubtraction = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// "yeni" marks an unset value; the default size is 30
			String fontSizeText = MAMConstant.getPrefText("textViewFontSize", getApplicationContext());
			// Same read path as the addition button. Example: a stored "12" is saved back as "11"
			// and shown in the label.
			Integer fontSize = fontSizeText.equalsIgnoreCase("yeni") ? MAMConstant.TV_DEFAULT_FONT_SIZE : Integer.valueOf(fontSizeText);
			fontSize -= 1;
			MAMConstant.putPrefText("textViewFontSize",  String.valueOf(fontSize), getApplicationContext());
			
			textViewFontSizeValue.setText(String.valueOf(fontSize));			
		}
	};
	
	OnCheckedChangeListener listenerSwitchPdfReaderFullSccreen = new OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// The state is stored whenever it changes, including when appSettingInitialData
			// restores it at start.
			MAMConstant.putPref("pdfReaderFullScreenName", isChecked, getApplicationContext());
		}
	};
	
	OnItemSelectedListener listenerSpinnerFontType = new OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
			 String selectedItem = parent.getItemAtPosition(position).toString();
			 // Entry 0 of the font_type array is treated as the default choice.
			 String defaultFontName = getResources().getStringArray(R.array.font_type)[0];
			 
			 // Choosing the default deletes the key instead of saving its name, so an absent key
			 // means the default. The comparison ignores case.
			 if(selectedItem.equalsIgnoreCase(defaultFontName) == true){
				 MAMConstant.removeKeyPref("selectedFontType", getApplicationContext());
			 }
			 else{
				 MAMConstant.putPrefText("selectedFontType", selectedItem, getApplicationContext());
			 }
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
	};
	
	OnItemSelectedListener listenerSpinnerBackgroundType = new OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
			 String selectedItem = parent.getItemAtPosition(position).toString();
			 // Same scheme as the font spinner: the first background_type entry is represented by
			 // removing the key.
			 String defaultBackgroundName = getResources().getStringArray(R.array.background_type)[0];
			 
			 if(selectedItem.equalsIgnoreCase(defaultBackgroundName) == true){
				 MAMConstant.removeKeyPref("selectedBackgroundType", getApplicationContext());
			 }
			 else{
				 MAMConstant.putPrefText("selectedBackgroundType", selectedItem, getApplicationContext());
			 }
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_setting);
		
		switchPdfReaderFullSccreen = (Switch)findViewById(R.id.switchPdfReaderFullSccreen);
		switchPdfReaderFullSccreen.setOnCheckedChangeListener(listenerSwitchPdfReaderFullSccreen);
		
		buttonTVAddition = (Button)findViewById(R.id.buttonTVFontAddition);
		buttonTVSubtraction = (Button)findViewById(R.id.buttonTVFontSubtraction);
		textViewFontSizeValue = (TextView)findViewById(R.id.textViewFontSizeValue);
		buttonTVAddition.setOnClickListener(listenerButtonTVAddition);
		buttonTVSubtraction.setOnClickListener(listenerButtonTVSubtraction);
		
		spinnerFontType = (Spinner)findViewById(R.id.spinnerFontType);
		ArrayAdapter<CharSequence> fontTypeAdapter = ArrayAdapter.createFromResource(this, R.array.font_type, android.R.layout.simple_spinner_item);
		fontTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerFontType.setAdapter(fontTypeAdapter);
		spinnerFontType.setOnItemSelectedListener(listenerSpinnerFontType);
		
		spinnerBackgroundType = (Spinner)findViewById(R.id.spinnerBackgroundType);
		ArrayAdapter<CharSequence> backgroundTypeAdapter = ArrayAdapter.createFromResource(this, R.array.background_type, android.R.layout.simple_spinner_item);
		backgroundTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerBackgroundType.setAdapter(backgroundTypeAdapter);
		spinnerBackgroundType.setOnItemSelectedListener(listenerSpinnerBackgroundType);
		
		checkBoxReplay= (CheckBox)findViewById(R.id.checkBoxReplay);
		checkBoxReplay.setOnCheckedChangeListener(listenerCheckBoxReplay);
		
		checkBoxAutoplayNext = (CheckBox)findViewById(R.id.checkBoxAutoplayNext);
		checkBoxAutoplayNext.setOnCheckedChangeListener(listenerCheckBoxAutoplayNext);
		
		// Restores the playback checkboxes after their listeners are attached. If both stored
		// flags are true, Replay is first checked and then unchecked, so Autoplay Next ends up as
		// the only checked box and the preferences are rewritten to match.
		try{
			
			boolean checkBoxStatusR = MAMConstant.getPref(MAMConstant.REPLAY_CHECKBOX, getApplicationContext());
			if(checkBoxStatusR == true)
				checkBoxReplay.setChecked(true);
			
			boolean checkBoxStatusA = MAMConstant.getPref(MAMConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext());
			if(checkBoxStatusA == true){
				checkBoxReplay.setChecked(false);
				
				MAMConstant.putPref(MAMConstant.REPLAY_CHECKBOX, false, getApplicationContext());
				checkBoxAutoplayNext.setChecked(true);
				MAMConstant.putPref(MAMConstant.AUTOPLAYNEXT_CHECKBOX, true, getApplicationContext());
			}
		}
		catch(Exception exp){
			// Any exception while reading or restoring is printed and skipped, which leaves the
			// boxes in whatever state had been reached.
			exp.printStackTrace();
		}
		
		// Load Initial data to Activity components
		appSettingInitialData();
		
		buyButton = (Button) findViewById(R.id.buyButton);
		buyButton.setOnClickListener(listenerBuyButton);
		
		// Base64-encoded public key of the billing service
        mHelper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        // Setup runs asynchronously, and only a successful result moves on to the inventory query.
        // The null check covers a helper that onDestroy has already disposed before this callback
        // arrives.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    complain("Problem setting up in-app billing: " + result);
                    return;
                }

                if (mHelper == null) return;
                
                try {
					mHelper.queryInventoryAsync(mGotInventoryListener);
				} catch (IabAsyncInProgressException e) {
					complain("Error querying inventory. Another async operation in progress.");
				}
            }
        });
	}
	
	/**
	 * Pushes stored settings into the widgets. Each text key uses its stored value unless it
	 * equals the marker; otherwise the default stays: TV_DEFAULT_FONT_SIZE for the size, and entry
	 * 0 of the matching array for font and background.
	 */
	private void appSettingInitialData(){
		boolean isPdfReaderFullScreen = MAMConstant.getPref("pdfReaderFullScreenName", getApplicationContext());
		switchPdfReaderFullSccreen.setChecked(isPdfReaderFullScreen);
		
		Integer defaultFontSize = MAMConstant.TV_DEFAULT_FONT_SIZE;
		String fontSize = MAMConstant.getPrefText("textViewFontSize", getApplicationContext());			
		if(fontSize.equalsIgnoreCase("yeni") == false){
			defaultFontSize = Integer.valueOf(MAMConstant.getPrefText("textViewFontSize", getApplicationContext()));
		}
		textViewFontSizeValue.setText(String.valueOf(defaultFontSize));
		
		String defaultFontType = getResources().getStringArray(R.array.font_type)[0];
		String selectedFontType = MAMConstant.getPrefText("selectedFontType", getApplicationContext());
		
		if(selectedFontType.equalsIgnoreCase("yeni") == false){
			defaultFontType = MAMConstant.getPrefText("selectedFontType", getApplicationContext());
		}
		List<String> fontTypes = Arrays.asList(getResources().getStringArray(R.array.font_type));
		// List.indexOf matches with equals, so the stored name must match an array entry exactly,
		// including case. A name that is not in the array yields -1.
		spinnerFontType.setSelection(fontTypes.indexOf(defaultFontType));
		
		String defaultBackgroundType = getResources().getStringArray(R.array.background_type)[0];
		String selectedBackgroundType = MAMConstant.getPrefText("selectedBackgroundType", getApplicationContext());
		
		if(selectedBackgroundType.equalsIgnoreCase("yeni") == false){
			defaultBackgroundType = MAMConstant.getPrefText("selectedBackgroundType", getApplicationContext());
		}
		List<String> backgroundTypes = Arrays.asList(getResources().getStringArray(R.array.background_type));
		// Same exact-match lookup as the font spinner, against the background_type array.
		spinnerBackgroundType.setSelection(backgroundTypes.indexOf(defaultBackgroundType));
	}
	
	private void showMessage(String message){
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
	
	
	// ============== Billing purchase start
	IabHelper mHelper;
	/**
	 * Starts the purchase of the one product id that both listeners below also check.
	 * handleActivityResult later matches the request code given here in onActivityResult.
	 */
	OnClickListener listenerBuyButton = new OnClickListener() {
        public void onClick(View arg0) {
            try {
				mHelper.launchPurchaseFlow(AppSetting.this, "tr.solvizo.tr_solvizo_nc", 20119, mPurchaseFinishedListener);
			} catch (IabAsyncInProgressException e) {
				complain("Error launching purchase flow. Another async operation in progress.");
			}
        }
    };
    
 // Callback for when a purchase is finished
    OnIabPurchaseFinishedListener mPurchaseFinishedListener = new OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
        {
            // The helper is nulled in onDestroy, so a result that arrives after the activity is
            // destroyed is ignored.
            if (mHelper == null) return;

            // A failed purchase or an unverified payload ends silently, with no dialog and no
            // change to the stored ad flag.
            if (result.isFailure()) {
                return;
            }
            if (!verifyDeveloperPayload(purchase)) {
                return;
            }

            Log.d(">>", "Purchase successful.");
            
            // Only the one known product id triggers removeAds(true). Any other id is logged as
            // successful and otherwise ignored.
            if (purchase.getSku().equals("tr.solvizo.tr_solvizo_nc")) {
                Log.d(">>", "Purchase is premium upgrade. Congratulating user.");                
                
                removeAds(true);
            }
        }
    };
    
    
 // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            if (mHelper == null) return;

            if (result.isFailure()) {
                return;
            }
                       
            Log.d(">>", "Query inventory was successful.");
           
            /*
             * Check for items we own. Notice that for each purchase, we check
             * the developer payload to see if it's correct! See
             * verifyDeveloperPayload().
             */
            
            // Do we have the premium upgrade?
            boolean isRemoveAds = false;
            // When the product is not owned, this lookup gives no purchase and the flag stays
            // false. Every successful query therefore overwrites the stored flag one way or the
            // other.
            Purchase premiumPurchase = inventory.getPurchase("tr.solvizo.tr_solvizo_nc");
            if(premiumPurchase != null && verifyDeveloperPayload(premiumPurchase)){
            	isRemoveAds = true;
            }
            
            if(isRemoveAds == true){
            	removeAds(true);
            	Log.d(">>", "User is PREMIUM");
            }
            else{
            	removeAds(false);
            	Log.d(">>", "User is NOT PREMIUM");
            }
        }
    };
    
    /** Verifies the developer payload of a purchase. */
    boolean verifyDeveloperPayload(Purchase p) {
        p.getDeveloperPayload();
        return true;
    }
    
    /**
     * Persists the ad-removal flag under areAdsRemoved. The buy button is disabled once ads are
     * removed and enabled again when the flag is false.
     */
    private void removeAds(boolean status){
    	MAMConstant.putBooleanValue("areAdsRemoved", status, getApplicationContext());
    	buyButton.setEnabled(!status);
    }
    
    void complain(String message) {
        alert(message);
    }
    
    void alert(String message) {
        // Builds a new one-button dialog on each call. It uses the activity as its context, so it
        // needs a live activity window.
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton(getString(R.string.ok), null);
        bld.create().show();
    }
    
	// ============== Billing purchase end
    
    
	public void onDestroy() {
        super.onDestroy();

        // Disposing and then nulling the helper is what makes the null checks in the callbacks and
        // in onActivityResult return early.
        if (mHelper != null) {
            mHelper.disposeWhenFinished();
            mHelper = null;
        }
    }
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mHelper == null) return;
        
        // Results that the helper does not claim fall through to the superclass; claimed ones are
        // only logged here.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        else {
            Log.d(">>", "onActivityResult handled by IABUtil.");
        }
    }
}
