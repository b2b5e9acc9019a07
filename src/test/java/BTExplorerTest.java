/*
 * Drives Explorer end to end in an emulator. The tests run in name order as steps that share the
 * static explorer and device list. Phone first starts two emulated devices: one serves Chat and
 * Files, and the other serves nothing. A separate test reloads the classes with javax.bluetooth
 * hidden and expects start-up to show a Fatal Error screen.
 */
import static org.junit.Assert.*;

import java.net.*;

import javax.microedition.lcdui.*;

import org.junit.*;
import org.microemu.MIDletBridge;

@FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class BTExplorerTest
{
	static Explorer explorer;
	static List devices;

	/**
	 * Polls the current screen every 100 ms, up to 300 times (about 30 seconds), and fails with
	 * the title it never saw.
	 */
	static Displayable shows(String title) throws Exception {
		for (int i = 0; i < 300; i++) {
			Displayable shown = Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
			if (shown != null && shown.getTitle().equals(title))
				return shown;
			Thread.sleep(100);
		}
		throw new AssertionError(title);
	}

	static void select(String address) {
		// Only two devices exist, so entry 1 is taken whenever entry 0's text does not end with
		// the address.
		devices.setSelectedIndex(devices.getString(0).endsWith(address) ? 0 : 1, true);
		explorer.commandAction(List.SELECT_COMMAND, devices);
	}

	@Test
	public void step1StartListsBothDevices() throws Exception {
		Phone.main(new String[] { "Chat,Files", "," });
		devices = (List) shows("2 devices found");
		explorer = ((BTExplorer) MIDletBridge.getCurrentMIDlet()).explorer;
		explorer.midlet.startApp();
		assertSame(explorer, explorer.midlet.explorer);
	}

	@Test
	public void step2SelectedDeviceListsItsServices() throws Exception {
		select("1");
		List services = (List) shows("2 services found");
		assertTrue((services.getString(0) + services.getString(1)).matches("ChatFiles|FilesChat"));
		select("2");
		shows("No services");
	}

	@Test
	public void step3BackReturnsToDevices() throws Exception {
		// A null command still means Back, since Explorer checks the displayable before the
		// command.
		explorer.commandAction(null, explorer.services);
		assertSame(devices, shows("2 devices found"));
	}

	@Test
	public void step4ExitEndsTheMidlet() {
		explorer.commandAction(null, devices);
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof BTExplorer);
	}

	public static void startWithoutBluetooth() throws Exception {
		org.microemu.app.Headless.main(new String[] { "--appclassloader", "system", "BTExplorer" });
		shows("Fatal Error");
		((BTExplorer) MIDletBridge.getCurrentMIDlet()).destroyApp(true);
	}

	@Test
	public void withoutJsr82ShowsFatalError() throws Exception {
		// With a null parent, this loader reloads the classes from the test class path itself, so
		// javax.bluetooth lookups reach findClass and fail.
		ClassLoader phone = new URLClassLoader(new URL[] { new URL("file:" + System.getProperty("surefire.real.class.path")) }, null) {
			protected Class<?> findClass(String name) throws ClassNotFoundException {
				if (name.startsWith("javax.bluetooth."))
					throw new ClassNotFoundException(name);
				return super.findClass(name);
			}
		};
		phone.loadClass("BTExplorerTest").getMethod("startWithoutBluetooth").invoke(null);
	}
}
