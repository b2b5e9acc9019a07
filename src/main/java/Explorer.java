/*
 * Runs a Bluetooth general inquiry once started and lists each device found by its friendly name,
 * or by its address when there is none. Picking a device runs a service search whose results fill
 * a second list. The device list and the found vector are appended together, so a list index also
 * indexes the matching RemoteDevice. The agent and the last search's transaction ID are kept so
 * that stop can cancel both.
 */
import java.util.Vector;

import javax.bluetooth.*;
import javax.microedition.lcdui.*;

public class Explorer
implements DiscoveryListener, CommandListener
{
	BTExplorer midlet;
	Display display;
	List devices = new List("Devices", List.IMPLICIT);
	List services = new List("Services", List.IMPLICIT);
	Vector found = new Vector();
	DiscoveryAgent agent;
	/**
	 * Transaction ID of the latest service search; it stays 0 until a search is started.
	 */
	int search;

	public Explorer(BTExplorer midlet){
		this.midlet = midlet;
		display = Display.getDisplay(midlet);
		devices.addCommand(new Command("Exit", Command.EXIT, 1));
		devices.setCommandListener(this);
		services.addCommand(new Command("Back", Command.BACK, 1));
		services.setCommandListener(this);
	}

	public void start(){
		display.setCurrent(devices);
		try {
			agent = LocalDevice.getLocalDevice().getDiscoveryAgent();
			agent.startInquiry(DiscoveryAgent.GIAC, this);
		} catch (BluetoothStateException ex) {
			display.setCurrent(new Alert("Error", ex.getMessage(), null, AlertType.ERROR), devices);
		}
	}

	public void stop(boolean unconditional){
		if (agent != null) {
			agent.cancelInquiry(this);
			agent.cancelServiceSearch(search);
		}
	}

	public void deviceDiscovered(RemoteDevice device, DeviceClass deviceClass){
		String name = null;
		try {
			// A failed name lookup is swallowed, which leaves name null so the address is shown
			// instead.
			name = device.getFriendlyName(false);
		} catch (Exception ex) {
		}
		found.addElement(device);
		devices.append(name != null ? name : device.getBluetoothAddress(), null);
	}

	public void inquiryCompleted(int discType){
		devices.setTitle(found.size() + " devices found");
	}

	public void servicesDiscovered(int transID, ServiceRecord[] records){
		for (int i = 0; i < records.length; i++) {
			// Reads the same attribute ID that the search requests; when a record lacks it, the
			// entry shows the service's connection URL.
			DataElement name = records[i].getAttributeValue(0x0100);
			services.append(name != null ? (String) name.getValue()
				: records[i].getConnectionURL(ServiceRecord.NOAUTHENTICATE_NOENCRYPT, false), null);
		}
	}

	public void serviceSearchCompleted(int transID, int respCode){
		services.setTitle(respCode == SERVICE_SEARCH_COMPLETED ? services.size() + " services found"
			: respCode == SERVICE_SEARCH_NO_RECORDS ? "No services" : "Search failed");
	}

	public void commandAction(Command c, Displayable d){
		// Any command on the services screen acts as Back. On the devices screen, anything other
		// than a selection is Exit.
		if (d == services) {
			display.setCurrent(devices);
		} else if (c == List.SELECT_COMMAND) {
			services.deleteAll();
			services.setTitle("Services");
			display.setCurrent(services);
			try {
				search = agent.searchServices(new int[] { 0x0100 }, new UUID[] { new UUID(0x0100) },
					(RemoteDevice) found.elementAt(devices.getSelectedIndex()), this);
			} catch (BluetoothStateException ex) {
				services.setTitle(ex.getMessage());
			}
		} else {
			midlet.destroyApp(true);
			midlet.notifyDestroyed();
		}
	}
}
