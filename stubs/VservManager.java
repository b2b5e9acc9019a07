/* Stand-in for the Vserv ad SDK: no ad, so the start ad ends at once. */
public class VservManager
{
	public static boolean startMainApp;

	BTExplorer midlet;

	public VservManager(BTExplorer midlet, java.util.Hashtable config){
		this.midlet = midlet;
	}

	public void showAtStart(){
		startMainApp = true;
		midlet.startApp();
	}
}
