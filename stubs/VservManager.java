/* Stand-in for the Vserv ad SDK: it has no ad, so the start ad ends at once. */
import java.util.Hashtable;

public class VservManager
{
	public static boolean startMainApp;

	BTExplorer midlet;

	public VservManager(BTExplorer midlet, Hashtable config){
		this.midlet = midlet;
	}

	public void showAtStart(){
		startMainApp = true;
		midlet.startApp();
	}
}
