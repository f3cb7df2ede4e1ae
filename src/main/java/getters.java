import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**This is what will get any configuration and makes it easier for coders to use
 * these sometimes important configurations.
 *
 */
public class getters {

	public static int getMaxPrestige() {
		String stats = "";
		int stats2 = 0;
		File dragonFile = new File("Config/Other/maxprestige.txt");
		String line = null;
		if (dragonFile.exists()) {
			try {
				FileReader fileReader = new FileReader(dragonFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while ((line = bufferedReader.readLine()) != null) {
					stats = stats + line + "\n";
				}
				bufferedReader.close();
				stats2 = Integer.parseInt(stats.substring(stats.indexOf("max: ") + 5, stats.indexOf("(")));
			} catch (IOException e) {
				stats2 = 0;
			}
		} else {
			stats2 = 25;
		}
		return stats2;
	}

	public static int getHealthMulti() {
		String stats = "";
		int stats2 = 0;
		File dragonFile = new File("Config/Other/healthmultiplier.txt");
		String line = null;
		if (dragonFile.exists()) {
			try {
				FileReader fileReader = new FileReader(dragonFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while ((line = bufferedReader.readLine()) != null) {
					stats = stats + line + "\n";
				}
				bufferedReader.close();
				stats2 = Integer.parseInt(stats.substring(stats.indexOf("multi: ") + 7, stats.indexOf("*")));
			} catch (IOException e) {
				stats2 = 0;
			}
		} else {
			stats2 = 25;
		}
		return stats2;
	}

	public static int getFontSize() {
		String stats = "";
		int stats2 = 0;
		File dragonFile = new File("Config/Other/fontsize.txt");
		String line = null;
		if (dragonFile.exists()) {
			try {
				FileReader fileReader = new FileReader(dragonFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while ((line = bufferedReader.readLine()) != null) {
					stats = stats + line + "\n";
				}
				bufferedReader.close();
				stats2 = Integer.parseInt(stats.substring(stats.indexOf("size: ") + 6, stats.indexOf(")")));
			} catch (IOException e) {
				stats2 = 0;
			}
		} else {
			stats2 = 25;
		}
		return stats2;
	}
}
