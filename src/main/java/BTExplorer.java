import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The BTExplorer (Bluetooth-Explorer) application allows a JavaME mobile
 * phone to discover Bluetooth devices and their services.
 * 
 * 
 * Requirements: JavaME with support of JSR-82 (Java API for Bluetooth).
 */

public class BTExplorer
extends MIDlet
{
    public Explorer explorer;

    public final void startMainApp(){
            try {
        
    			// Looking up a JSR-82 class first throws ClassNotFoundException on phones without
    			// the API, before the explorer is built.
    			Class.forName("javax.bluetooth.DiscoveryListener");
    			explorer = new Explorer(this);
             	explorer.start();

    		} catch (ClassNotFoundException e1) {
                // If the JSR-82 API is not available, do not start the app.
                    Alert alert = new Alert("Fatal Error", "Java API for Bluetooth (JSR-82) not supported!", null,
                        AlertType.ERROR);
                    // The app is not started; only this alert is displayed.
                    Display.getDisplay(this).setCurrent(alert);
            }
	}
    
    
    public final void pauseMainApp(){
	}
    
    
    public final void destroyApp(boolean unconditional){
    	if (explorer != null) explorer.stop(unconditional);
    	System.gc();
	}
    
    public final void pauseApp()
    {
        // Pause is only forwarded once the main app has been started.
        if (!VservManager.startMainApp)
            return;
        pauseMainApp();
    }
    
    
     
    
    //Vserv mediation code    
    	static boolean isStartInstanceRunning = false;
    
    	public void constructorMainApp(){
    	} 
     
    	static Hashtable configHashTable;
    	
    	static MIDlet vservMidlet;
    	
    	/**
    	 * The platform calls this at launch and again on each resume, so it either starts the main
    	 * app once or, until VservManager.startMainApp is set, shows the start ad once.
    	 */
    	protected void startApp(){
    		if(VservManager.startMainApp && explorer == null)        
    		{
    			startMainApp();
    		} 
    		else if(isStartInstanceRunning)
    		{
    			return;
    		}
    		else 
    		{
    			// Set before the ad setup so a repeated startApp call during the ad returns at the
    			// branch above instead of creating a second VservManager.
    			isStartInstanceRunning = true;
    		
    		
    			/********************************************************\
    			*              Configuration Parameters    		     *
    			\********************************************************/
    			
    			configHashTable = new Hashtable();
    	
    			//Add parameters in configHashTable
    			// showAds
    			configHashTable.put("showAds", "true");
    			
    			//Giving values for ZoneId
    			configHashTable.put("zoneId", "YOUR_ZONE_ID");
    		  
    			//Setting position for static ad, optional is configuring no staticads
    			configHashTable.put("staticAdPosition", "0");
    		  
    			//To always show static ad only if video ad failed, optional
    			configHashTable.put("staticAdOnlyOnFailure", "false");
    		  
    			//Declare the list of resolutions for which resources are available
    			configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
    		  
    			//Declare the resource which is to be dowloaded for static ad image
    			configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
    		  
    			//Declare the template filename
    			configHashTable.put("staticAdTemplate", "staticAd_start.txt"); 
    			
    			//flag set for showing static ad compulsory
    			configHashTable.put("viewMandatory", "true");
    			
    			/****************************************************\
    			* 					Static Call						*
    			\****************************************************/
    			//Show start static ad
    			new VservManager(this,configHashTable).showAtStart();						 
    		}
    	}
    
}
