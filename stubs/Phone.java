/* Stand-in: BlueCove's emulator as the phone's radio, each argument a device serving the
 * services it names ("," none). Then starts BTExplorer. */
import com.intel.bluetooth.*;
import org.microemu.app.*;

public class Phone
{
	public static void main(String[] args) throws Exception {
		EmulatorTestsHelper.useThreadLocalEmulator();
		for (String device : args)
			EmulatorTestsHelper.runNewEmulatorStack(() -> {
				try {
					for (String name : device.split(","))
						MicroeditionConnector.open("btspp://localhost:1;name=" + name);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		String[] a = { "--appclassloader", "system", "BTExplorer" };
		if (java.awt.GraphicsEnvironment.isHeadless())
			Headless.main(a);
		else
			Main.main(a);
	}
}
